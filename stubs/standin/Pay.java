/*
 * Plain stand-in for the pay servers (cashier, pay channels' billing, verify, sign), called by the backend
 * stand-in. Billing answers unpaid: only a test's own call (markPaid) makes an order paid.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Pay {
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private Pay() {
    }

    /** For tests only: the bill (or order) orderId is paid from now on. */
    public static void markPaid(String orderId) {
        PAID.add(orderId);
    }

    public static boolean isPaid(String orderId) {
        return orderId != null && PAID.contains(orderId);
    }

    /** The pay endpoints' answers ({errno, errmsg, data}), or null for an endpoint that is not the pay servers'. */
    static JsonObject answer(String endpoint, Map<String, Object> params) {
        String bill = String.valueOf(params.getOrDefault("out_trade_id", ""));
        JsonObject data = new JsonObject();
        switch (endpoint) {
            case "prepay":
                JsonObject union = new JsonObject();
                union.addProperty("tn", bill);
                data.add("unionPayParams", union);
                JsonObject month = new JsonObject();
                month.addProperty("orderId", bill);
                month.addProperty("actualAmount", 0);
                data.add("monthPayParams", month);
                break;
            case "paystatus":
                data.addProperty("paid", isPaid(bill));
                break;
            default:
                return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        answer.add("data", data);
        return answer;
    }
}

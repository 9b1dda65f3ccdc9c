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
    private static final Set<Integer> SIGNED = ConcurrentHashMap.newKeySet();

    private Pay() {
    }

    /** For tests only: the bill (or order) orderId is paid from now on. */
    public static void markPaid(String orderId) {
        PAID.add(orderId);
    }

    /** The month-pay contract was signed (by the channel, Hebe's free password). */
    public static void markSigned(int requestCode) {
        SIGNED.add(requestCode);
    }

    public static boolean isPaid(String orderId) {
        return orderId != null && PAID.contains(orderId);
    }

    /** The pay endpoints' answers ({errno, errmsg, ...}), or null for a path that is not the pay servers'. */
    static JsonObject answer(String path, Map<String, Object> params) {
        String bill = String.valueOf(params.getOrDefault("out_trade_id", ""));
        String token = String.valueOf(params.getOrDefault("token", "")).trim();
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        if (path.endsWith("/didipay/prepay")) {
            if (bill.isEmpty()) {
                // no bill to prepay
                answer.addProperty("errno", 400);
                answer.addProperty("errmsg", "no bill");
                return answer;
            }
            // the bill's one line: the bill and its amount
            JsonObject line = new JsonObject();
            line.addProperty("title", bill);
            line.addProperty("amount", "0元");
            com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
            lines.add(line);
            JsonObject detail = new JsonObject();
            detail.add("feeDetailList", lines);
            data.add("bill", detail);
            data.addProperty("total_fee", "0");
            JsonObject explain = new JsonObject();
            explain.addProperty("title", "费用说明");
            explain.addProperty("desc", bill);
            data.add("fee_explain", explain);
            JsonObject union = new JsonObject();
            union.addProperty("tn", bill);
            data.add("unionPayParams", union);
            JsonObject month = new JsonObject();
            month.addProperty("orderId", bill);
            month.addProperty("actualAmount", 0);
            data.add("monthPayParams", month);
            // the deductions and coupons (110 save card, 119 coupon, 177 reward), as the deduction params select them
            String channels = String.valueOf(params.getOrDefault("coupon_channel", ""));
            boolean card = "1".equals(params.get("deduction_110"));
            com.google.gson.JsonArray coupons = new com.google.gson.JsonArray();
            String[][] items = {{"110", "省钱卡", card ? "1" : "0"},
                    {"119", "优惠券", "coupon-1".equals(params.get("coupon_id")) ? "1" : "0"},
                    {"177", "奖励金", channels.contains("177") ? "1" : "0"}};
            for (String[] item : items) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("type", Integer.valueOf(item[0]));
                coupon.addProperty("title", item[1]);
                coupon.addProperty("isSelectable", true);
                coupon.addProperty("status", Integer.valueOf(item[2]));
                coupon.addProperty("deductionId", "coupon-1");
                coupons.add(coupon);
            }
            // a deduction chosen on its page
            JsonObject page = new JsonObject();
            page.addProperty("type", 200);
            page.addProperty("title", "抵扣");
            page.addProperty("deductionURL", "https://pay.standin/deduction");
            coupons.add(page);
            data.add("coupons", coupons);
            JsonObject saveCard = new JsonObject();
            saveCard.addProperty("goodsId", "card-1");
            saveCard.addProperty("selected", card ? 1 : 0);
            saveCard.addProperty("goodsName", "省钱卡");
            saveCard.addProperty("price", "9.9元");
            data.add("save_card", saveCard);
            data.addProperty("protocol_tip", "同意月付协议");
            answer.add("data", data);
        } else if (path.endsWith("/didipay/paystatus")) {
            data.addProperty("paid", isPaid(bill));
            answer.add("data", data);
        } else if (path.endsWith("/channel/list")) {
            // the channels the cashier offers; the first is chosen
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            int[] channels = {126, 209, 308};
            String[] names = {"余额", "云闪付", "月付"};
            for (int i = 0; i < channels.length; i++) {
                JsonObject channel = new JsonObject();
                channel.addProperty("channel_id", channels[i]);
                channel.addProperty("name", names[i]);
                channel.addProperty("selected", i == 0 ? 1 : 0);
                list.add(channel);
            }
            answer.add("channel_list", list);
        } else if (path.endsWith("/channel/bind")) {
            answer.addProperty("url", "bind/" + params.getOrDefault("channel_id", ""));
        } else if (path.endsWith("/channel/identity/verify")) {
            answer.addProperty("verified", !token.isEmpty());
        } else if (path.endsWith("/oauth2/code2UnionId")) {
            answer.addProperty("union_id", "union-" + params.getOrDefault("code", ""));
        } else if (path.endsWith("/freepay/info")) {
            // the marketing card (show_content) or the dialog after a sign (sign_result) for the location asked
            data.addProperty("title", params.getOrDefault("event", "") + "@" + params.getOrDefault("location", ""));
            answer.add("data", data);
        } else if (path.endsWith("/sign/status")) {
            data.addProperty("status", SIGNED.contains(Integer.valueOf(String.valueOf(params.get("request_code")))) ? 1 : 0);
            answer.add("data", data);
        } else if (path.endsWith("/sign/list")) {
            // the channels whose contract is signed (month pay, once Hebe's free password signed it)
            com.google.gson.JsonArray signed = new com.google.gson.JsonArray();
            if (!token.isEmpty() && SIGNED.contains(408)) {
                signed.add(308);
            }
            answer.add("signedChannels", signed);
        } else if (path.endsWith("/bankcard/info")) {
            // the payer's one card, when the request names the payer
            com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
            if (!token.isEmpty()) {
                JsonObject card = new JsonObject();
                card.addProperty("bankName", "招商银行");
                card.addProperty("cardNo", "6225********0001");
                cards.add(card);
            }
            answer.add("cards", cards);
        } else {
            return null;
        }
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        return answer;
    }
}

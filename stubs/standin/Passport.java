/*
 * Plain stand-in for the sign-in service (the UnifyLogin passport and the driver API's login), which is not had
 * here; Backend hands it the requests. It keeps, as the server would, the SMS codes it sent (one use each), the
 * tickets it issued and the passwords set. It signs in only a cell with the code sent to it, or the number a
 * one-key gateway token names; everything after wants a ticket it issued. It also keeps the drivers whose
 * registration passed its review, which only a caller's own call (markRegistered) records.
 */
package standin;

import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Passport {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> TICKETS = new ConcurrentHashMap<>();
    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();
    private static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();

    private Passport() {
    }

    /** The SMS code last sent to the cell (what the driver reads on the phone). */
    public static String sentCode(String cell) {
        return CODES.get(cell);
    }

    /** The registration of the cell's driver passed its review (what the review does on the server). */
    public static void markRegistered(String cell) {
        REGISTERED.add(cell);
    }

    /** Whether this service issued the ticket (a signed-in driver's). */
    static boolean issued(String ticket) {
        return TICKETS.containsKey(ticket);
    }

    /** Whether the driver the ticket names is registered. */
    static boolean registered(String ticket) {
        return REGISTERED.contains(TICKETS.getOrDefault(ticket, ""));
    }

    /** The answer to a sign-in endpoint, null for an endpoint that is not one. */
    static JsonObject answer(String endpoint, Map<String, Object> params) {
        String cell = TICKETS.get(String.valueOf(params.getOrDefault(endpoint.startsWith("d") ? "token" : "ticket", "")));
        switch (endpoint) {
            case "sendCode":
                String to = text(params, "cell");
                if (!to.matches("1\\d{10}")) {
                    return error(41001, "手机号格式错误");
                }
                CODES.put(to, String.format("%06d", RANDOM.nextInt(1000000)));
                return error(0, "ok");
            case "signInByCode":
                String by = text(params, "cell");
                String code = text(params, "code");
                return !code.isEmpty() && code.equals(CODES.get(by)) && CODES.remove(by, code)
                        ? signIn(by, 1) : error(41002, "验证码错误");
            case "signInByOneKey":
                String token = text(params, "token");
                String number = token.startsWith("gw.")
                        ? new String(Base64.decode(token.substring(3), Base64.URL_SAFE | Base64.NO_WRAP)) : "";
                return number.matches("1\\d{10}") ? signIn(number, 4) : error(41003, "一键登录失败");
            case "loginActions":
                if (cell == null) {
                    return error(40001, "ticket invalid");
                }
                JsonObject actions = error(0, "ok");
                JsonArray list = new JsonArray();
                if (!PASSWORDS.containsKey(cell)) {
                    JsonObject action = new JsonObject();
                    action.addProperty("name", "set_pwd");
                    list.add(action);
                }
                actions.add("actions", list);
                return actions;
            case "setPassword":
                String password = text(params, "password");
                if (cell == null) {
                    return error(40001, "ticket invalid");
                } else if (PASSWORDS.containsKey(cell) && !CODES.remove(cell, text(params, "code"))) {
                    return error(41002, "验证码错误");
                } else if (!password.matches(".{6,20}")) {
                    return error(41004, "密码格式错误");
                }
                PASSWORDS.put(cell, password);
                return error(0, "ok");
            case "changeCell":
                String newCell = text(params, "new_cell");
                if (cell == null) {
                    return error(40001, "ticket invalid");
                } else if (!newCell.matches("1\\d{10}") || !CODES.remove(newCell, text(params, "code"))) {
                    return error(41002, "验证码错误");
                }
                TICKETS.replaceAll((ticket, old) -> old.equals(cell) ? newCell : old);
                String old = PASSWORDS.remove(cell);
                if (old != null) {
                    PASSWORDS.put(newCell, old);
                }
                return error(0, "ok");
            case "dCheckIdCardStatus":
                if (cell == null) {
                    return driverError(101, "ticket invalid");
                }
                JsonObject status = driverError(0, "ok");
                JsonObject idCard = new JsonObject();
                idCard.addProperty("status", 1);
                status.add("data", idCard);
                return status;
            case "dLogin":
                if (cell == null) {
                    return driverError(101, "ticket invalid");
                }
                JsonObject login = driverError(0, "ok");
                JsonObject driver = new JsonObject();
                driver.addProperty("driver_id", "6" + cell.substring(1));
                driver.addProperty("phone", cell);
                driver.addProperty("name", "司机" + cell.substring(7));
                driver.addProperty("car_type", "economy");
                driver.addProperty("driver_role", 2);
                driver.addProperty("city_id", "1");
                driver.addProperty("city_name", "北京市");
                driver.addProperty("access_state", 2);
                login.add("data", driver);
                return login;
            default:
                return null;
        }
    }

    private static JsonObject signIn(String cell, int loginType) {
        String ticket = UUID.randomUUID().toString();
        TICKETS.put(ticket, cell);
        JsonObject answer = error(0, "ok");
        answer.addProperty("uid", "2" + cell);
        answer.addProperty("ticket", ticket);
        answer.addProperty("cell", cell);
        answer.addProperty("countryId", 86);
        answer.addProperty("loginType", loginType);
        return answer;
    }

    private static String text(Map<String, Object> params, String name) {
        Object value = params.get(name);
        return value == null ? "" : String.valueOf(value);
    }

    private static JsonObject error(int errno, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", errno);
        answer.addProperty("error", error);
        return answer;
    }

    private static JsonObject driverError(int errno, String errmsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", errno);
        answer.addProperty("errmsg", errmsg);
        return answer;
    }
}

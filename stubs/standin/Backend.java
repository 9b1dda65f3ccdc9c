/*
 * Plain stand-in for the backend (driver API, config, and the other servers named in the code), which is not had
 * here: an HTTP server on loopback (okhttp's mockwebserver) that answers each request from what it carries.
 * RequestEnvService starts it when the setting peltelin.server says "standin" and points every host at it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Backend {
    private static final Gson GSON = new Gson();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> STATS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> WEB_TYPES = Map.of("html", "text/html", "js", "application/javascript",
            "css", "text/css");
    private static String url;

    private Backend() {
    }

    /** Starts the stand-in once, on a free loopback port; answers its root URL (ending in "/"). */
    public static synchronized String start() {
        if (url == null) {
            MockWebServer server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return answer(request);
                }
            });
            try {
                server.start(InetAddress.getLoopbackAddress(), 0);
            } catch (IOException e) {
                throw new IllegalStateException("the stand-in backend cannot start", e);
            }
            url = server.url("/").toString();
        }
        return url;
    }

    /**
     * The endpoint is the last segment of the path that is not "index". A config endpoint (its name ends in
     * "config", as BizServerConfigBiz asks for one) answers the config for the version, app type, OS type and
     * phone the request carries; a web page or resource (.html, .js, .css) answers a body that names its path; an
     * endpoint the stand-in does not serve answers 404.
     */
    static MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String endpoint = "";
        for (String segment : url.pathSegments()) {
            if (!segment.isEmpty() && !segment.equals("index")) {
                endpoint = segment;
            }
        }
        byte[] file = FILES.get(url.encodedPath());
        if (file != null) {
            return new MockResponse().setBody(new Buffer().write(file));
        }
        Map<String, Object> params = params(request);
        JsonObject answer = new JsonObject();
        if (endpoint.equals("stat")) {
            STATS.add(params);
            answer.addProperty("errno", 0);
            return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
        }
        SEEN.add(url.encodedPath() + " " + GSON.toJson(params));
        if (endpoint.toLowerCase().endsWith("config")) {
            answer.addProperty("errno", 0);
            answer.addProperty("errmsg", "ok");
            JsonObject data = new JsonObject();
            for (String key : new String[]{"version", "apptype", "ostype", "phone"}) {
                data.addProperty(key, String.valueOf(params.getOrDefault(key, "")));
            }
            answer.add("data", data);
            return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
        }
        if ("GET".equals(request.getMethod()) && endpoint.matches(".+\\.(mp3|wav|pcm|aac|amr|m4a|dat|zip)")) {
            // a media or resource file (message audio, speech models): its bytes are its path, so a caller can
            // tell what it fetched
            return new MockResponse().setBody(url.encodedPath());
        }
        if (endpoint.equals("httpdns")) {
            return json(httpDns(String.valueOf(params.getOrDefault("hosts", ""))));
        }
        if (endpoint.equals("getUpdates")) {
            return json(offlinePkgs(String.valueOf(params.getOrDefault("pkgs", ""))));
        }
        JsonObject passport = Passport.answer(endpoint, params);
        if (passport != null) {
            return new MockResponse().setBody(passport.toString()).setHeader("Content-Type", "application/json");
        }
        if (endpoint.matches("(dd_face|dd_mask|dd_eid|risk_face)_.*")) {
            return json(face(endpoint, params));
        }
        if (endpoint.equals("dUploadTripAudio")) {
            // a trip recording: taken when it names its order and carries audio
            boolean taken = !String.valueOf(params.getOrDefault("order_id", "")).isEmpty() && request.getBodySize() > 0;
            answer.addProperty("errno", taken ? 0 : 400);
            answer.addProperty("errmsg", taken ? "ok" : "no order or no audio");
            JsonObject data = new JsonObject();
            data.addProperty("order_id", String.valueOf(params.getOrDefault("order_id", "")));
            data.addProperty("size", request.getBodySize());
            answer.add("data", data);
            return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
        }
        if (endpoint.equals("dUploadCallStatus")) {
            // a security call's status: taken when it names the call and its status
            boolean taken = params.get("phone_id") != null && params.get("status") != null;
            answer.addProperty("errno", taken ? 0 : 400);
            answer.addProperty("errmsg", taken ? "ok" : "no call or no status");
            return json(answer);
        }
        if (endpoint.equals("dAppUpdate")) {
            // the app's update: the version published on the stand-in (publishUpdate), none before one is
            answer.addProperty("errno", 0);
            answer.addProperty("errmsg", "ok");
            if (update != null) {
                answer.add("data", update);
            }
            return json(answer);
        }
        if (endpoint.equals("dReportLocation")) {
            // the driver's place: taken when it names one
            boolean placed = params.containsKey("lat") && params.containsKey("lng");
            answer.addProperty("errno", placed ? 0 : 10001);
            answer.addProperty("errmsg", placed ? "ok" : "no place");
            return json(answer);
        }
        if (endpoint.matches("dGetModeSettings|dSetModeSettings")) {
            // the driver's listening mode at the place the request names: the destination last set (a setting keeps
            // the one it carries, empty for none); no place is no mode (10001)
            boolean placed = params.containsKey("lat") && params.containsKey("lng");
            if (placed && endpoint.equals("dSetModeSettings")) {
                modeDestination = String.valueOf(params.getOrDefault("destination", ""));
            }
            answer.addProperty("errno", placed ? 0 : 10001);
            answer.addProperty("errmsg", placed ? "ok" : "no place");
            JsonObject data = new JsonObject();
            data.addProperty("destination", modeDestination);
            answer.add("data", data);
            return json(answer);
        }
        if (endpoint.equals("dKfDrunkReminder")) {
            // the drunk passenger reminder of the order named: its text, button and the page it opens
            JsonObject data = new JsonObject();
            data.addProperty("title", "Your passenger of " + params.get("order_id") + " may be drunk");
            data.addProperty("button_text", "How to help");
            data.addProperty("url", "/drunk_wake.html");
            answer.addProperty("errno", 0);
            answer.add("data", data);
            return json(answer);
        }
        if (endpoint.matches("dCancelOrder|dReplyModifyDestination")) {
            // the driver cancels an order, or answers its passenger's destination change (agree 1 or 0): taken
            // when it names the order (and the answer)
            boolean taken = !String.valueOf(params.getOrDefault("oid", "")).isEmpty()
                    && (endpoint.equals("dCancelOrder") || String.valueOf(params.get("agree")).matches("[01]"));
            answer.addProperty("errno", taken ? 0 : 400);
            answer.addProperty("errmsg", taken ? "ok" : "no order or no answer");
            if (taken && endpoint.equals("dCancelOrder")) {
                TAKEN.remove(String.valueOf(params.get("oid")));
            }
            return json(answer);
        }
        if (endpoint.equals("dTripInfo")) {
            // the driver's trip: the order asked for, when the driver took it and has not canceled it (none else),
            // its passenger and the driver's contact with them
            JsonObject detail = new JsonObject();
            detail.addProperty("oid", String.valueOf(params.get("oid")));
            detail.addProperty("status", 4);
            detail.addProperty("status_title", "Serving");
            detail.addProperty("from", "Station");
            detail.addProperty("to", "Airport");
            detail.addProperty("driver_display_price", "32.5");
            JsonObject order = new JsonObject();
            order.add("order_detail", detail);
            order.addProperty("im_passenger_id", 7001);
            order.addProperty("im_product_id", 260);
            JsonObject imControl = new JsonObject();
            imControl.addProperty("style", 1);
            order.add("im_control", imControl);
            com.google.gson.JsonArray orders = new com.google.gson.JsonArray();
            if (TAKEN.contains(String.valueOf(params.get("oid")))) {
                orders.add(order);
            }
            JsonObject data = new JsonObject();
            data.add("order_list", orders);
            answer.addProperty("errno", 0);
            answer.add("data", data);
            return json(answer);
        }
        if (endpoint.equals("dKfDrunkReportInfo")) {
            // the drunk passenger question of the order named, for the driver to answer
            JsonObject data = new JsonObject();
            data.addProperty("question_id", "drunk-" + params.get("order_id"));
            answer.addProperty("errno", 0);
            answer.add("data", data);
            return json(answer);
        }
        if (endpoint.equals("dKfDrunkReport")) {
            // the driver's answer to the order's drunk question: taken when it names the question it answers
            boolean taken = ("drunk-" + params.get("order_id")).equals(params.get("question_id"))
                    && params.get("answer_type") != null;
            answer.addProperty("errno", taken ? 0 : 400);
            if (taken) {
                JsonObject data = new JsonObject();
                data.addProperty("content", "Report of " + params.get("order_id") + " received");
                answer.add("data", data);
            }
            return json(answer);
        }
        if (endpoint.equals("dGeoReverse")) {
            return json(geoReverse(params));
        }
        if (endpoint.matches("dIndexMenu|dPopInfo|dRewardInfo|dLocInfo|dInfo|dPopupBanner")) {
            return json(home(endpoint, params));
        }
        if (endpoint.matches("dPullOrder|dQueryStriveStatus|dOrderCard|dPushDispatch|dStriveOrder")) {
            return json(broadOrder(endpoint, params));
        }
        if (endpoint.matches("dCheckDriverStatus|dGetCyborgOrderList|dHeatMapRecommend|dHeatMapInfo|dUpdateDriverFeature")) {
            return json(stateDetect(endpoint, params));
        }
        String type = WEB_TYPES.get(endpoint.substring(endpoint.lastIndexOf('.') + 1));
        if (endpoint.contains(".") && type != null) {
            // a web page or resource: names its path, so that the caller can tell which one it got
            String body = type.equals("text/html") ? "<html><body>" + url.encodedPath() + "</body></html>"
                    : "/* " + url.encodedPath() + " */";
            return new MockResponse().setBody(body).setHeader("Content-Type", type + "; charset=utf-8");
        }
        MockResponse map = MapBackend.answer(endpoint, params);
        if (map != null) {
            return map;
        }
        if (url.encodedPath().endsWith("/passport/login/v5/pushTicket")) {
            // a new push ticket for the sign-in ticket q carries; without one the passport cannot make it (50000)
            Map<String, Object> q = GSON.fromJson(String.valueOf(params.getOrDefault("q", "{}")),
                    new TypeToken<Map<String, Object>>() { }.getType());
            boolean signedIn = !String.valueOf(q.getOrDefault("ticket", "")).isEmpty();
            answer.addProperty("errno", signedIn ? 0 : 50000);
            answer.addProperty("errmsg", signedIn ? "ok" : "no ticket to renew");
            return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
        }
        if (url.encodedPath().endsWith("/server/msgmonitor/update")) {
            // the receipt of a push: its id and state
            answer.addProperty("errno", 0);
            answer.addProperty("errmsg", "ok");
            return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
        }
        JsonObject pay = Pay.answer(url.encodedPath(), params);
        if (pay != null) {
            return json(pay);
        }
        if (url.encodedPath().startsWith("/adtrack/")) {
            // an ad ping (a banner shown, clicked or closed): taken, as the ad service takes it
            answer.addProperty("errno", 0);
            answer.addProperty("errmsg", "ok");
            return json(answer);
        }
        answer.addProperty("errno", 404);
        answer.addProperty("errmsg", "the stand-in backend does not serve " + url.encodedPath());
        return new MockResponse().setResponseCode(404).setBody(answer.toString());
    }

    private static volatile JsonObject update;
    /** The orders the driver took (a grab, dStriveOrder, or a serial order's card, dOrderCard), until canceled. */
    private static final java.util.Set<String> TAKEN = ConcurrentHashMap.newKeySet();
    private static volatile String modeDestination = "";

    /**
     * Publishes a new version of the app: dAppUpdate answers it from now on (force: it cannot be ignored; null: none),
     * with the MD5 of the file put at its URL's path (putFile), when there is one.
     */
    public static void publishUpdate(String version, boolean force, String url) {
        JsonObject data = new JsonObject();
        data.addProperty("version", version);
        data.addProperty("is_force", force ? 1 : 0);
        data.addProperty("update_title", "New version " + version);
        data.addProperty("update_msg", "Version " + version + " is out.");
        data.addProperty("update_btn", "Update");
        data.addProperty("ignore_btn", "Later");
        data.addProperty("update_url", url);
        byte[] apk = url == null ? null : FILES.get(HttpUrl.get(url).encodedPath());
        if (apk != null) {
            try {
                data.addProperty("md5", String.format("%032x",
                        new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(apk))));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        update = version == null ? null : data;
    }

    /** Puts a file on the stand-in at path (as a file is put on the CDN): a GET of that path answers it. */
    public static void putFile(String path, byte[] content) {
        FILES.put(path, content);
    }

    /** The stat events received, each as the parameters it carried. */
    public static List<Map<String, Object>> getStats() {
        return STATS;
    }

    /** The query, and a form or JSON body. */
    private static Map<String, Object> params(RecordedRequest request) {
        Map<String, Object> params = new LinkedHashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String body = request.getBody().readString(StandardCharsets.UTF_8);
        String type = String.valueOf(request.getHeader("Content-Type"));
        if ((type.startsWith("application/json") || type.startsWith("application/octet-stream")) && body.startsWith("{")) {
            params.putAll(GSON.<Map<String, Object>>fromJson(body, new TypeToken<Map<String, Object>>() { }.getType()));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("http://form/?" + body);
            for (String name : form.queryParameterNames()) {
                params.put(name, form.queryParameter(name));
            }
        }
        return params;
    }

    private static MockResponse json(JsonObject answer) {
        return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
    }

    /** The face service's record: the drivers (by ticket) who must appeal, with their names. */
    private static final Map<String, String> APPEALS = new ConcurrentHashMap<>();

    /** The face service's record says the driver of this ticket must appeal (a caller's own call, as a test's). */
    public static void markToAppeal(String ticket, String name) {
        APPEALS.put(ticket, name);
    }

    /**
     * The face, mask and eID services of the risk gateway: the gateway's apiCode 200 and the service's data {code,
     * message, result}, the result carrying the request's sessionId back (an eID session is made from the
     * token). The guide lets a check on (100000) when it carries a token, else answers 100002 (token
     * invalid); for a driver the record says must appeal it answers 100006 with the appeal info (name, offline
     * link); an appeal without a token is refused (100001).
     */
    static JsonObject face(String endpoint, Map<String, Object> params) {
        JsonObject data = new JsonObject();
        JsonObject result = new JsonObject();
        boolean token = !String.valueOf(params.getOrDefault("token", "")).trim().isEmpty();
        String appeal = APPEALS.get(String.valueOf(params.getOrDefault("token", "")));
        int code = 100000;
        if (endpoint.equals("dd_eid_apply_sessionid")) {
            result.addProperty("sessionId", "eid-" + params.get("token"));
        }
        if (endpoint.equals("dd_face_guide2") && !token) {
            code = 100002;
        } else if (endpoint.equals("dd_face_guide2") && appeal != null) {
            code = 100006;
            JsonObject info = new JsonObject();
            info.addProperty("name", appeal);
            info.addProperty("offlineLink", url + "face/appeal.html");
            result.add("appealInfo", info);
        }
        if (endpoint.equals("dd_face_appeal_submit") && !token) {
            code = 100001;
        }
        if (params.containsKey("sessionId")) {
            result.addProperty("sessionId", String.valueOf(params.get("sessionId")));
        }
        data.addProperty("code", code);
        data.addProperty("message", code == 100000 ? "ok" : code == 100001 ? "appeal refused"
                : code == 100006 ? "please appeal" : "token invalid");
        data.add("result", result);
        JsonObject answer = new JsonObject();
        answer.addProperty("apiCode", 200);
        answer.addProperty("apiMsg", "ok");
        answer.add("data", data);
        return answer;
    }

    /** The cities the stand-in knows: id, name, county id, county name, district code, latitude, longitude. */
    static final Object[][] CITIES = {
            {"1", "北京市", "110105", "朝阳区", "010", 39.92, 116.44},
            {"4", "上海市", "310115", "浦东新区", "021", 31.22, 121.54},
            {"5", "杭州市", "330106", "西湖区", "0571", 30.26, 120.13},
    };

    /** The city of the coordinates (lat, lng) the request carries: the nearest known one; none without them. */
    static JsonObject geoReverse(Map<String, Object> params) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("country", "中国");
        if (params.get("lat") == null || params.get("lng") == null) {
            answer.addProperty("city_id", "0");
            return answer;
        }
        double lat = Double.parseDouble(String.valueOf(params.get("lat")));
        double lng = Double.parseDouble(String.valueOf(params.get("lng")));
        Object[] nearest = CITIES[0];
        for (Object[] city : CITIES) {
            if (Math.hypot(lat - (double) city[5], lng - (double) city[6])
                    < Math.hypot(lat - (double) nearest[5], lng - (double) nearest[6])) {
                nearest = city;
            }
        }
        answer.addProperty("city_id", (String) nearest[0]);
        answer.addProperty("city_name", (String) nearest[1]);
        if ("1".equals(String.valueOf(params.get("is_need_county")))) {
            answer.addProperty("county_id", (String) nearest[2]);
            answer.addProperty("county_name", (String) nearest[3]);
        }
        answer.addProperty("district_code", (String) nearest[4]);
        return answer;
    }

    /** What reached the stand-in: the path and the parameters (JSON) of each request, in order. */
    public static final java.util.List<String> SEEN = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static java.util.List<String> seen(String pathEnd) {
        java.util.List<String> found = new java.util.ArrayList<>();
        for (String request : SEEN) {
            if (request.substring(0, request.indexOf(' ')).endsWith(pathEnd)) {
                found.add(request);
            }
        }
        return found;
    }

    /**
     * The HTTP DNS batch lookup ("httpdns", hosts= space-separated): the stand-in knows its own host name, which it
     * answers with its loopback address (TTL 60 s); other hosts get no entry.
     */
    static JsonObject httpDns(String hosts) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String host : hosts.split(" ")) {
            if (url != null && host.equals(HttpUrl.get(url).host())) {
                JsonObject entry = new JsonObject();
                entry.addProperty("host", host);
                com.google.gson.JsonArray ips = new com.google.gson.JsonArray();
                ips.add(InetAddress.getLoopbackAddress().getHostAddress());
                entry.add("ips", ips);
                entry.addProperty("ttl", 60);
                list.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.add("list", list);
        return answer;
    }

    /**
     * The offline packages' updates ("getUpdates", pkgs=name:version,...): each file put at
     * /offline/<name>/<version>.zip newer than the version the request carries for that name, with its URL and MD5;
     * a package serves the H5 pages under <name>/ here.
     */
    static JsonObject offlinePkgs(String carried) {
        Map<String, Integer> have = new LinkedHashMap<>();
        for (String pkg : carried.split(",")) {
            if (pkg.contains(":")) {
                have.put(pkg.substring(0, pkg.indexOf(':')), Integer.valueOf(pkg.substring(pkg.indexOf(':') + 1)));
            }
        }
        com.google.gson.JsonArray pkgs = new com.google.gson.JsonArray();
        FILES.forEach((path, bytes) -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/offline/([^/]+)/(\\d+)\\.zip").matcher(path);
            if (m.matches() && Integer.parseInt(m.group(2)) > have.getOrDefault(m.group(1), 0)) {
                JsonObject pkg = new JsonObject();
                pkg.addProperty("name", m.group(1));
                pkg.addProperty("version", Integer.parseInt(m.group(2)));
                pkg.addProperty("url", url + path.substring(1));
                pkg.addProperty("md5", okio.ByteString.of(bytes).md5().hex());
                pkg.addProperty("prefix", url + m.group(1) + "/");
                pkgs.add(pkg);
            }
        });
        JsonObject data = new JsonObject();
        data.add("pkgs", pkgs);
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.add("data", data);
        return answer;
    }

    /**
     * The broadcast order the request names (oid, push_token, pull_type), as its id says: an id starting "endoff"
     * ends the driver's listening (15100, end-off scene 2), "offline" finds the car offline (15101), "later" is not
     * decided yet on a pull or a grab (dStriveOrder) (15011, its strive status then answers 0), "strived" was taken by another driver
     * (15004), "gone" was canceled (15005), both past the pull, which gives them whole; no id is no order (15011); any
     * other id answers the order (a refusal, dPushDispatch, is taken), "serial" a serial one (order type 4). A grab
     * not lost (a "later" one wins) and a serial order's card make the order the driver's. The end-off answers its
     * page: its title, content and a button of kind 3 (the online state).
     */
    /**
     * The home page's endpoints. A request's token is a driver's when the sign-in stand-in issued it; the index menu
     * of a request without one says nobody is signed in (101), still naming the registration page, and that of a
     * driver not registered (Passport.markRegistered) says so (reg_status 0) with the page; the hot map and the rewards (with their banner) are those of the city the request names, the place
     * that of its position (as dGeoReverse finds it); the personal centre lists its tools (with their links) to a driver; the index menu's quick links
     * (the jingang cards) are those of the city the request names.
     */
    static JsonObject home(String endpoint, Map<String, Object> params) {
        String token = String.valueOf(params.getOrDefault("token", ""));
        boolean driver = Passport.issued(token);
        boolean registered = driver && Passport.registered(token);
        String city = String.valueOf(params.getOrDefault("city_id", ""));
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        switch (endpoint) {
            case "dIndexMenu":
                JsonObject info = new JsonObject();
                info.addProperty("reg_status", registered ? 1 : 0);
                info.addProperty("reg_url", url + "driver/register.html");
                data.add("driver_info", info);
                if (registered) {
                    // the message centre's bubble on the title bar
                    JsonObject bubble = new JsonObject();
                    bubble.addProperty("bubble_text", "您有新消息");
                    bubble.addProperty("image_url", url + "msg/bubble.png");
                    bubble.addProperty("jump_url", url + "msg/index.html");
                    data.add("title_msg_btn_bubble", bubble);
                    // the platform rules at the foot of the home list
                    JsonObject rules = new JsonObject();
                    rules.addProperty("text", "平台规则");
                    rules.addProperty("jump_url", url + "rules/index.html");
                    data.add("serv_info", rules);
                    // the jingang cards of the list's header: the links of the driver's city
                    com.google.gson.JsonArray links = new com.google.gson.JsonArray();
                    for (String[] link : new String[][]{{"热力图", "hotmap"}, {"奖励", "reward"}}) {
                        JsonObject quick = new JsonObject();
                        quick.addProperty("title", link[0]);
                        quick.addProperty("url", url + link[1] + "/index.html?city_id=" + city);
                        links.add(quick);
                    }
                    data.add("quick_links", links);
                }
                break;
            case "dPopInfo":
                data.addProperty("status", city.isEmpty() ? 0 : 1);
                data.addProperty("interval", 180000);
                data.addProperty("map_url", url + "hotmap/index.html?city_id=" + city);
                break;
            case "dRewardInfo":
                JsonObject head = new JsonObject();
                head.addProperty("title", "奖励");
                head.addProperty("jump_text", "全部");
                head.addProperty("jump_url", url + "reward/index.html?city_id=" + city);
                data.add("head", head);
                com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
                JsonObject card = new JsonObject();
                card.addProperty("url", url + "reward/card.html?city_id=" + city);
                cards.add(card);
                data.add("reward_cards", cards);
                // the banners over the rewards (an H5 page)
                com.google.gson.JsonArray banners = new com.google.gson.JsonArray();
                JsonObject banner = new JsonObject();
                banner.addProperty("image_url", url + "reward/banner.png");
                banner.addProperty("jump_url", url + "reward/banner.html?city_id=" + city);
                banner.addProperty("jump_url_type", "h5");
                banners.add(banner);
                data.add("banners", banners);
                break;
            case "dPopupBanner":
                // a driver's popups on the home: a poster leading to a page, its show, click and close pings
                // going to the ad service (/adtrack/), and a web page
                com.google.gson.JsonArray popups = new com.google.gson.JsonArray();
                if (driver) {
                    JsonObject poster = new JsonObject();
                    poster.addProperty("id", "poster-1");
                    poster.addProperty("type", "posterImage");
                    poster.addProperty("pic_url", url + "popup/poster.png");
                    poster.addProperty("to_page_link", url + "popup/poster.html");
                    poster.addProperty("zxActMainPart", "Peltelin");
                    for (String kind : new String[]{"imp", "click", "close"}) {
                        com.google.gson.JsonArray tracks = new com.google.gson.JsonArray();
                        tracks.add(url + "adtrack/" + kind + "?id=poster-1");
                        poster.add(kind + "Tracks", tracks);
                    }
                    popups.add(poster);
                    // then a web page popup, shown once the poster is closed
                    JsonObject page = new JsonObject();
                    page.addProperty("id", "web-1");
                    page.addProperty("type", "h5");
                    page.addProperty("displayH5Url", url + "popup/web.html");
                    page.addProperty("h5DisplayRatio", 1.2);
                    page.addProperty("to_page_link", url + "popup/web-detail.html");
                    com.google.gson.JsonArray shows = new com.google.gson.JsonArray();
                    shows.add(url + "adtrack/imp?id=web-1");
                    page.add("impTracks", shows);
                    popups.add(page);
                }
                answer.add("data", popups);
                break;
            case "dLocInfo":
                JsonObject place = geoReverse(params);
                data.addProperty("address", place.has("city_name") ? place.get("city_name").getAsString() : "");
                data.addProperty("interval", 180000);
                break;
            default:
                com.google.gson.JsonArray tools = new com.google.gson.JsonArray();
                String[][] links = {{"我的钱包", url + "wallet/index.html"}, {"我的订单", url + "order/list.html"},
                        {"设置", "peltelin://home/setting"}};
                for (String[] link : driver ? links : new String[0][]) {
                    JsonObject tool = new JsonObject();
                    tool.addProperty("tool_name", link[0]);
                    tool.addProperty("tool_link", link[1]);
                    tools.add(tool);
                }
                answer.add("driver_tools", tools);
        }
        boolean signedOut = !driver && endpoint.equals("dIndexMenu");
        answer.addProperty("errno", signedOut ? 101 : 0);
        answer.addProperty("errmsg", signedOut ? "ticket invalid" : "ok");
        if (!endpoint.matches("dInfo|dPopupBanner")) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject broadOrder(String endpoint, Map<String, Object> params) {
        String oid = String.valueOf(params.getOrDefault("oid", ""));
        boolean pull = endpoint.equals("dPullOrder");
        int errno = oid.isEmpty() || oid.equals("null") ? 15011 : oid.startsWith("endoff") ? 15100
                : oid.startsWith("offline") ? 15101
                : oid.startsWith("later") && endpoint.matches("dPullOrder|dStriveOrder") ? 15011
                : oid.startsWith("strived") && !pull ? 15004 : oid.startsWith("gone") && !pull ? 15005 : 0;
        if (endpoint.equals("dStriveOrder") && (errno == 0 || oid.startsWith("later"))
                || endpoint.equals("dOrderCard") && errno == 0) {
            TAKEN.add(oid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", errno);
        answer.addProperty("errmsg", errno == 0 ? "ok" : errno == 15100 ? "" : "not now");
        if (errno == 15100) {
            answer.addProperty("end_off_scene", 2);
            JsonObject page = new JsonObject();
            page.addProperty("title", "Listening ended");
            page.addProperty("content", "You have listened long enough today: take a rest.");
            JsonObject button = new JsonObject();
            button.addProperty("text", "My state");
            button.addProperty("is_highlight", true);
            button.addProperty("scheme_type", 3);
            com.google.gson.JsonArray buttons = new com.google.gson.JsonArray();
            buttons.add(button);
            page.add("buttons", buttons);
            answer.add("intercept_page_info", page);
        }
        if (errno == 0) {
            JsonObject order = new JsonObject();
            order.addProperty("oid", oid);
            order.addProperty("push_token", String.valueOf(params.getOrDefault("push_token", "")));
            order.addProperty("pull_type", String.valueOf(params.getOrDefault("pull_type", "0")));
            order.addProperty("play_txt", "an order from " + params.get("oid"));
            order.addProperty("order_type", oid.startsWith("serial") ? 4 : 0);
            answer.add(endpoint.equals("dOrderCard") ? "data" : "order", order);
        }
        return answer;
    }

    /**
     * The driver-state check and what it recommends: the check is taken (its result comes by push), a feature update
     * when it carries features (else 400); the cyborg orders are two orders, the hot places two places, the second
     * farther, placed around the driver's point the request carries (lat, lng: the centres of the 0.01° cell holding
     * it and the next to the north-east; orders in the next two to the south-west), each with its distance from it;
     * the hot map's info a news banner and one top icon with its bubble.
     */
    static JsonObject stateDetect(String endpoint, Map<String, Object> params) {
        boolean taken = !endpoint.equals("dUpdateDriverFeature") || params.get("update_features") != null;
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", taken ? 0 : 400);
        answer.addProperty("errmsg", taken ? "ok" : "no features");
        double[] driver = {MapBackend.number(params.get("lat")), MapBackend.number(params.get("lng"))};
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        String distance = "";
        for (int i = 1; i <= 2; i++) {
            JsonObject item = new JsonObject();
            boolean order = endpoint.equals("dGetCyborgOrderList");
            double[] place = MapBackend.cell(driver, order ? -i : i - 1);
            distance = String.format(java.util.Locale.ROOT, "%.1f km", MapBackend.metres(driver, place) / 1000);
            if (order) {
                item.addProperty("title", "order " + i + " · " + distance);
            } else {
                item.addProperty("name", "hot place " + i);
                item.addProperty("lat", place[0]);
                item.addProperty("lng", place[1]);
                item.addProperty("distanceDesc", distance);
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        if (endpoint.equals("dGetCyborgOrderList")) {
            data.add("orders", list);
            answer.add("orderList", data);
        } else if (endpoint.equals("dHeatMapRecommend")) {
            data.add("recommendList", list);
            answer.add("result", data);
        } else if (endpoint.equals("dHeatMapInfo")) {
            // the hot map's news banner, counting the hot places above (its number highlighted) and how far the farther
            // lies, and the top card's icon with its bubble
            JsonObject banner = new JsonObject();
            banner.addProperty("title", "{2} hot places within " + distance);
            banner.addProperty("backgroundColor", "#FF8800");
            banner.addProperty("backgroundColorEnd", "#FFBB00");
            data.add("topBanner", banner);
            com.google.gson.JsonArray ext = new com.google.gson.JsonArray();
            JsonObject icon = new JsonObject();
            icon.addProperty("bubbleText", "more orders here");
            ext.add(icon);
            data.add("extInfo", ext);
            answer.add("data", data);
        }
        return answer;
    }
}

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
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend {
    private static final Gson GSON = new Gson();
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
     * phone the request carries; an endpoint the stand-in does not serve answers 404.
     */
    static MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String endpoint = "";
        for (String segment : url.pathSegments()) {
            if (!segment.isEmpty() && !segment.equals("index")) {
                endpoint = segment;
            }
        }
        Map<String, Object> params = params(request);
        JsonObject answer = new JsonObject();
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
        answer.addProperty("errno", 404);
        answer.addProperty("errmsg", "the stand-in backend does not serve " + url.encodedPath());
        return new MockResponse().setResponseCode(404).setBody(answer.toString());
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
        if (type.startsWith("application/json") && body.startsWith("{")) {
            params.putAll(GSON.<Map<String, Object>>fromJson(body, new TypeToken<Map<String, Object>>() { }.getType()));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("http://form/?" + body);
            for (String name : form.queryParameterNames()) {
                params.put(name, form.queryParameter(name));
            }
        }
        return params;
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
}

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
        JsonObject passport = Passport.answer(endpoint, params);
        if (passport != null) {
            return new MockResponse().setBody(passport.toString()).setHeader("Content-Type", "application/json");
        }
        if (endpoint.startsWith("dd_face_")) {
            return json(face(endpoint, params));
        }
        JsonObject pay = Pay.answer(url.encodedPath(), params);
        if (pay != null) {
            return json(pay);
        }
        answer.addProperty("errno", 404);
        answer.addProperty("errmsg", "the stand-in backend does not serve " + url.encodedPath());
        return new MockResponse().setResponseCode(404).setBody(answer.toString());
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

    private static MockResponse json(JsonObject answer) {
        return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
    }

    /**
     * The face services (risk gateway, "dd_face_..."): the gateway's apiCode 200 and the service's data {code,
     * message, result}. The guide lets a check on (100000) when it carries a token, else answers 100002 (token
     * invalid).
     */
    static JsonObject face(String endpoint, Map<String, Object> params) {
        JsonObject data = new JsonObject();
        JsonObject result = new JsonObject();
        boolean token = !String.valueOf(params.getOrDefault("token", "")).trim().isEmpty();
        int code = 100000;
        if (endpoint.equals("dd_face_guide2") && !token) {
            code = 100002;
        }
        data.addProperty("code", code);
        data.addProperty("message", code == 100000 ? "ok" : "token invalid");
        data.add("result", result);
        JsonObject answer = new JsonObject();
        answer.addProperty("apiCode", 200);
        answer.addProperty("apiMsg", "ok");
        answer.add("data", data);
        return answer;
    }
}

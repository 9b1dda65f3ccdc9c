package com.didi.map.sdk.sharetrack.hundredtwentyydejbexd;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RouteApiTest {
    private static JsonObject route(Context app, double lat, double lng) throws Exception {
        byte[] body = ("{\"start_lat\":" + lat + ",\"start_lng\":" + lng + ",\"end_lat\":" + (lat + 0.01)
                + ",\"end_lng\":" + lng + "}").getBytes(StandardCharsets.UTF_8);
        return JsonParser.parseString(new String(RouteApi.postRoute(RouteUrls.getOrderRouteUrl(app), body),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String traffic(Context app, JsonObject route) throws Exception {
        String id = route.get("route_id").getAsString();
        JsonObject traffic = JsonParser.parseString(new String(RouteApi.getRoute(RouteUrls.getTrafficUrl(app) + "?route_id=" + id),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(id, traffic.get("route_id").getAsString());
        return traffic.get("traffic").getAsString();
    }

    @Test
    public void theOrderRouteAndTheTrafficComeFromTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RouteApi.init(app);
        JsonObject inTown = route(app, 39.9, 116.4);
        assertEquals(1112, inTown.get("distance").getAsLong());
        assertEquals("congested", traffic(app, inTown));
        assertEquals("smooth", traffic(app, route(app, 39.0, 115.0)));
    }
}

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
    @Test
    public void theOrderRouteAndTheTrafficComeFromTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RouteApi.init(app);
        byte[] body = "{\"start_lat\":39.9,\"start_lng\":116.4,\"end_lat\":39.91,\"end_lng\":116.4}"
                .getBytes(StandardCharsets.UTF_8);
        JsonObject route = JsonParser.parseString(new String(RouteApi.postRoute(RouteUrls.getOrderRouteUrl(app), body),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(1112, route.get("distance").getAsLong());
        JsonObject traffic = JsonParser.parseString(new String(RouteApi.getRoute(RouteUrls.getTrafficUrl(app) + "?route_id=7"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("7", traffic.get("route_id").getAsString());
    }
}

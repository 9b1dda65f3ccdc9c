/*
 * Plain stand-in for the map servers (routes, traffic, search, POI): part of the stand-in backend (Backend.java),
 * answering the map endpoints from what each request carries.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class MapBackend {
    private MapBackend() {
    }

    /** The answer of a map endpoint, or null when the endpoint is not the map's. */
    static MockResponse answer(String endpoint, Map<String, Object> params) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        switch (endpoint) {
            case "orderroute":
            case "didiroute":
            case "routeplan":
                route(answer, params);
                break;
            case "traffic":
                answer.addProperty("traffic", "smooth");
                answer.addProperty("route_id", String.valueOf(params.getOrDefault("route_id", "")));
                break;
            default:
                return null;
        }
        return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
    }

    /** A straight route from (start_lat, start_lng) to (end_lat, end_lng): its length in metres and eta at 10 m/s. */
    private static void route(JsonObject answer, Map<String, Object> params) {
        double[] start = {number(params.get("start_lat")), number(params.get("start_lng"))};
        double[] end = {number(params.get("end_lat")), number(params.get("end_lng"))};
        long distance = Math.round(metres(start, end));
        JsonArray points = new JsonArray();
        for (double[] p : new double[][]{start, end}) {
            JsonArray point = new JsonArray();
            point.add(p[0]);
            point.add(p[1]);
            points.add(point);
        }
        answer.addProperty("distance", distance);
        answer.addProperty("eta", distance / 10);
        answer.add("points", points);
    }

    static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(String.valueOf(value));
    }

    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

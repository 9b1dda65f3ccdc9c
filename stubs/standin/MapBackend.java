/*
 * Plain stand-in for the map servers (routes, traffic, search, POI): part of the stand-in backend (Backend.java),
 * answering the map endpoints from what each request carries.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

final class MapBackend {
    private static final Map<String, double[][]> ROUTES = new ConcurrentHashMap<>();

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
                traffic(answer, String.valueOf(params.getOrDefault("route_id", "")));
                break;
            case "reversegeo":
            case "poiinfo":
            case "startinfo":
            case "getguideinfo":
            case "getpickupadditioninfo":
                // the place's stations, guide points or further pick-up points: places at and around the one selected
                answer.add("result", pois("Place", params, "select"));
                break;
            case "endinfo":
                answer.add("result", pois("Place", params, "end"));
                break;
            case "getparkline":
                // the kerb where a car may stop: a line some 20 m south of the selected place, past it on both sides
                double[] at = {number(params.get("select_lat")), number(params.get("select_lng"))};
                answer.add("points", points(new double[][]{{at[0] - 0.00018, at[1] - 0.0003},
                        {at[0] - 0.00018, at[1]}, {at[0] - 0.00018, at[1] + 0.0003}}));
                break;
            case "getsceneinfo":
                // the scene the selected place lies in: the corners of its 0.01° cell
                double[] centre = cell(new double[]{number(params.get("select_lat")),
                        number(params.get("select_lng"))}, 0);
                answer.add("fence", points(new double[][]{{centre[0] - 0.005, centre[1] - 0.005},
                        {centre[0] - 0.005, centre[1] + 0.005}, {centre[0] + 0.005, centre[1] + 0.005},
                        {centre[0] + 0.005, centre[1] - 0.005}}));
                break;
            case "guessdestswitch":
                // destinations are guessed where the request names a place
                answer.addProperty("status", params.get("select_lat") == null ? 0 : 1);
                break;
            case "textsearch":
            case "recommend":
            case "geocode":
            case "gethomeandcompany":
                JsonArray found = pois(String.valueOf(params.getOrDefault("query", "Place")), params, "select");
                JsonObject result = new JsonObject();
                result.add("rec_poi_list", found);
                answer.add("result", result);
                answer.add("poi_list", found);
                break;
            case "getCities":
            case "dGetCityList":
                cities(answer, (int) number(params.get("city_id")));
                break;
            case "poidelete":
            case "querydelete":
            case "deleteCommon":
                if (params.get("poiid") == null) {
                    answer.addProperty("errno", 1);
                    answer.addProperty("errmsg", "no poiid to delete");
                }
                break;
            case "deletehomeandcompany":
            case "updatehomeandcompany":
            case "sendaddresshistory":
            case "clearhistory":
            case "orderstartsetmodified":
            case "updateCommon":
            case "recpoioperation":
            case "recordclickpoi":
            case "batchUpdateHcInfo":
            case "queryaction":
                break;
            default:
                return null;
        }
        return new MockResponse().setBody(answer.toString()).setHeader("Content-Type", "application/json");
    }

    /**
     * A straight route from (start_lat, start_lng) to (end_lat, end_lng): its length in metres and eta at 10 m/s; the
     * stand-in keeps it under its route_id.
     */
    private static void route(JsonObject answer, Map<String, Object> params) {
        double[] start = {number(params.get("start_lat")), number(params.get("start_lng"))};
        double[] end = {number(params.get("end_lat")), number(params.get("end_lng"))};
        long distance = Math.round(metres(start, end));
        String id;
        synchronized (ROUTES) {
            id = String.valueOf(ROUTES.size() + 1);
            ROUTES.put(id, new double[][]{start, end});
        }
        answer.addProperty("route_id", id);
        answer.addProperty("distance", distance);
        answer.addProperty("eta", distance / 10);
        answer.add("points", points(new double[][]{start, end}));
    }

    /** The traffic on a route the stand-in planned: congested when it starts or ends within 5 km of a city centre. */
    private static void traffic(JsonObject answer, String routeId) {
        double[][] route = ROUTES.get(routeId);
        if (route == null) {
            answer.addProperty("errno", 1);
            answer.addProperty("errmsg", "no route " + routeId);
            return;
        }
        boolean city = false;
        for (double[] point : route) {
            for (Object[] known : Backend.CITIES) {
                city |= metres(point, new double[]{(double) known[5], (double) known[6]}) < 5000;
            }
        }
        answer.addProperty("traffic", city ? "congested" : "smooth");
        answer.addProperty("route_id", routeId);
    }

    private static JsonArray points(double[][] points) {
        JsonArray list = new JsonArray();
        for (double[] p : points) {
            JsonArray point = new JsonArray();
            point.add(p[0]);
            point.add(p[1]);
            list.add(point);
        }
        return list;
    }

    /**
     * The centre of the 0.01° cell k cells north-east (k < 0: south-west) of the one holding the point; the cells are
     * centred on whole hundredths of a degree.
     */
    static double[] cell(double[] point, int k) {
        return new double[]{(Math.round(point[0] * 100) + k) / 100.0, (Math.round(point[1] * 100) + k) / 100.0};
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

    /** Three places named after the text at and around the point (prefix_lat, prefix_lng), nearest first. */
    private static JsonArray pois(String name, Map<String, Object> params, String prefix) {
        double lat = number(params.get(prefix + "_lat"));
        double lng = number(params.get(prefix + "_lng"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject poi = new JsonObject();
            poi.addProperty("poi_id", "poi_" + i + "_" + lat + "_" + lng);
            poi.addProperty("displayname", i == 0 ? name : name + " " + (i + 1));
            poi.addProperty("address", name + " Road " + (i + 1));
            poi.addProperty("lat", lat + i * 0.001);
            poi.addProperty("lng", lng);
            JsonObject entry = poi.deepCopy();
            entry.add("base_info", poi);
            list.add(entry);
        }
        return list;
    }

    private static void cities(JsonObject answer, int cityId) {
        JsonArray cities = new JsonArray();
        String[] names = {"Beijing", "Shanghai", "Guangzhou", "Shenzhen"};
        for (int i = 0; i < names.length; i++) {
            JsonObject city = new JsonObject();
            city.addProperty("cityid", i + 1);
            city.addProperty("name", names[i]);
            cities.add(city);
            if (i + 1 == cityId) {
                answer.add("current", city);
            }
        }
        answer.add("cities", cities);
    }
}

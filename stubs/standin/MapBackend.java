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
            case "reversegeo":
                answer.add("result", pois("Place", params));
                break;
            case "textsearch":
            case "recommend":
            case "geocode":
            case "gethomeandcompany":
                JsonArray found = pois(String.valueOf(params.getOrDefault("query", "Place")), params);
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
            case "getparkline":
            case "getguideinfo":
            case "guessdestswitch":
            case "sendaddresshistory":
            case "clearhistory":
            case "orderstartsetmodified":
            case "updateCommon":
            case "getpickupadditioninfo":
            case "recpoioperation":
            case "startinfo":
            case "endinfo":
            case "poiinfo":
            case "recordclickpoi":
            case "batchUpdateHcInfo":
            case "queryaction":
            case "getsceneinfo":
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

    /** Three places named after the text around the selected point (select_lat, select_lng), nearest first. */
    private static JsonArray pois(String name, Map<String, Object> params) {
        double lat = number(params.get("select_lat"));
        double lng = number(params.get("select_lng"));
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

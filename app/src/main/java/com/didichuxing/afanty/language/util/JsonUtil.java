/*
 * Turns nested Map and List trees into JSON text with org.json, and turns org.json objects back
 * into HashMap and LinkedList trees. toJson is the only public entry point; it calls toJsonObject,
 * which calls toJsonArray for nested lists, and each can call the other at any depth. toMap and
 * toList do the same in the reverse direction. Values of types that are not handled are dropped
 * silently rather than raising an error.
 */
package com.didichuxing.afanty.language.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON 转换工具类
 */
public class JsonUtil {

    /**
     * Returns an empty string for a null map but "{}" for an empty one, so callers can tell a
     * missing map from an empty one.
     */
    public static String toJson(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        if (map.size() == 0) {
            return "{}";
        }

        // Any failure while building or printing the tree gives an empty string, the same result
        // as a null map.
        try {
            return toJsonObject(map).toString();
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Each key is handled inside its own try, so a failing put or nested conversion drops only
     * that key, and the rest of the map is still written.
     */
    private static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        for (String key : map.keySet()) {
            try {
                Object value = map.get(key);
                // Strings, Booleans and every Number subtype are stored as they are; null values
                // and other types match no branch and are left out of the object.
                if (value instanceof String || value instanceof Boolean) {
                    jsonObject.put(key, value);
                } else if (value instanceof Number) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    // Nested maps and lists recurse, so a map that contains itself would recurse
                    // until the stack overflows.
                    jsonObject.put(key, toJsonObject((Map) value));
                } else if (value instanceof List) {
                    jsonObject.put(key, toJsonArray((List) value));
                }
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    /**
     * Unlike toJsonObject, there is no per-element catch here, so an exception drops the whole
     * list at the caller's catch.
     */
    private static JSONArray toJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        for (Object value : list) {
            // An element of a type that is not handled, such as null, is skipped, so the array can
            // come out shorter than the list.
            if (value instanceof String || value instanceof Boolean) {
                jsonArray.put(value);
            } else if (value instanceof Number) {
                jsonArray.put(value);
            } else if (value instanceof Long) {
                jsonArray.put(value);
            } else if (value instanceof Float) {
                jsonArray.put(value);
            } else if (value instanceof Double) {
                jsonArray.put(value);
            } else if (value instanceof Map) {
                jsonArray.put(toJsonObject((Map) value));
            } else if (value instanceof List) {
                jsonArray.put(toJsonArray((List) value));
            }
        }
        return jsonArray;
    }

    /**
     * Builds a HashMap, so the key order of the JSON object is not kept.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object value = jsonObject.get(key);
                // Only Strings and the four listed number types are copied directly; Booleans and
                // JSON nulls match no branch and are dropped.
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }
        return map;
    }

    private static List<Object> toList(JSONArray jsonArray) {
        // A LinkedList keeps the array's element order; indices are read from 0 to length minus 1.
        List<Object> list = new LinkedList<>();
        int size = jsonArray.length();
        for (int i = 0; i < size; ++i) {
            try {
                // A failing read skips only this element, so later elements move up one place.
                Object value = jsonArray.get(i);
                if (value instanceof String) {
                    list.add(value);
                } else if (value instanceof Integer) {
                    list.add(value);
                } else if (value instanceof Long) {
                    list.add(value);
                } else if (value instanceof Float) {
                    list.add(value);
                } else if (value instanceof Double) {
                    list.add(value);
                } else if (value instanceof JSONObject) {
                    list.add(toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    list.add(toList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }

        return list;
    }
}

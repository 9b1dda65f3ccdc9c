/*
 * Replacement for the outside toggle library (com.didichuxing.apollo.sdk): the toggles and their experiment
 * values come from the settings file apollo.json in the app resources instead of the Apollo server; a toggle
 * not listed is off.
 */
package com.didichuxing.apollo.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Experiment implements IExperiment {
    private static final Gson GSON = new Gson();
    private final JsonObject values;

    Experiment(JsonObject values) {
        this.values = values;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        JsonElement value = values.get(key);
        if (value == null || value.isJsonNull()) {
            return defaultValue;
        }
        return defaultValue == null ? (T) value.getAsString() : (T) GSON.fromJson(value, defaultValue.getClass());
    }

    public String getStringParam(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    /** The experiment group, the parameter "group_name". */
    public String getGroupName() {
        return getParam("group_name", "");
    }
}

/*
 * Replacement for the outside toggle library (com.didichuxing.apollo.sdk): the toggles and their experiment
 * values come from the settings file apollo.json in the app resources instead of the Apollo server; a toggle
 * not listed there is off.
 */
package com.didichuxing.apollo.sdk;

import android.content.Context;

import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * apollo.json: { "toggle name": { "allow": true, "params": { "experiment key": value, ... } }, ... }.
 * Nothing is fetched, so the server, store, user and request settings are taken and not used.
 */
public final class Apollo {
    private static final Gson GSON = new Gson();
    private static JsonObject toggles;

    private Apollo() {
    }

    public static void init(Context context) {
        settings();
    }

    public static void setStoreProvider(Object storeProvider) {
    }

    public static void setUserInfoDelegate(Object userInfoDelegate) {
    }

    public static void configure(String namespace, String serverHost) {
    }

    public static void setRequestHandler(RequestHandler handler) {
    }

    public static void pause() {
    }

    public static void resume() {
    }

    public static IToggle getToggle(String name) {
        JsonElement toggle = settings().get(name);
        JsonObject found = toggle != null && toggle.isJsonObject() ? toggle.getAsJsonObject() : new JsonObject();
        JsonElement params = found.get("params");
        JsonObject values = params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        boolean allow = found.has("allow") && found.get("allow").getAsBoolean();
        IExperiment experiment = new IExperiment() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getParam(String key, T defaultValue) {
                JsonElement value = values.get(key);
                if (value == null || value.isJsonNull()) {
                    return defaultValue;
                }
                return defaultValue == null ? (T) value.getAsString() : (T) GSON.fromJson(value, defaultValue.getClass());
            }
        };
        return new IToggle() {
            @Override
            public boolean allow() {
                return allow;
            }

            @Override
            public IExperiment getExperiment() {
                return experiment;
            }
        };
    }

    private static synchronized JsonObject settings() {
        if (toggles == null) {
            try (InputStream in = Apollo.class.getResourceAsStream("/apollo.json")) {
                toggles = in == null ? new JsonObject()
                        : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("apollo.json cannot be read", e);
            }
        }
        return toggles;
    }
}

/*
 * Replacement for the outside toggle library (com.didichuxing.apollo.sdk): the toggles and their experiment
 * values come from the settings file apollo.json in the app resources instead of the Apollo server; a toggle
 * not listed there is off.
 */
package com.didichuxing.apollo.sdk;

import android.content.Context;

import com.didichuxing.apollo.sdk.net.RequestHandler;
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

    public static Toggle getToggle(String name) {
        JsonElement toggle = settings().get(name);
        JsonObject found = toggle != null && toggle.isJsonObject() ? toggle.getAsJsonObject() : new JsonObject();
        JsonElement params = found.get("params");
        return new Toggle(found.has("allow") && found.get("allow").getAsBoolean(),
                new Experiment(params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject()));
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

    /** The toggle; one not listed in apollo.json answers the given default. */
    public static Toggle getToggle(String name, boolean defaultAllow) {
        return settings().has(name) ? getToggle(name) : new Toggle(defaultAllow, new Experiment(new JsonObject()));
    }
}

/*
 * Turns any object into a request body. It converts the object to a Gson tree, then joins the JSON
 * text of its top-level values one after another, dropping the keys and adding no separators. The
 * result is wrapped in a byte stream.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.codec.AbstractSerializer;
import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * 将对象各字段的 JSON 值依次拼接成请求体
 */
public class GsonParamSerializer extends AbstractSerializer<Object> {

    @Override
    public InputStream serialize(Object instance) throws IOException {

        GsonAdapter adapter = new GsonAdapter();

        Gson gson = adapter.getGson();

        JsonElement jsonElement = gson.toJsonTree(instance);

        // getAsJsonObject throws IllegalStateException when the tree is not an object, for example
        // a null instance (a JsonNull tree) or a plain string.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            JsonElement element = entry.getValue();
            // Each value is appended as its full JSON text in the order the entry set yields.
            // Fields name="a" and id=7 give the body "a"7, and a nested object appears as its
            // complete JSON.
            stringBuilder.append(element.toString());

        }
        String value = stringBuilder.toString();
        // getBytes() with no argument encodes with the platform default charset.
        return new ByteArrayInputStream(value.getBytes());
    }

}

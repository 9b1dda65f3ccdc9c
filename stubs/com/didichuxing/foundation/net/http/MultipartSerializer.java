/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.net.http;

import com.didichuxing.foundation.codec.AbstractSerializer;
import com.didichuxing.foundation.codec.FormSerializer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/** A map as multipart/form-data: File values as file parts, the others as text. */
public class MultipartSerializer extends AbstractSerializer<Map<String, Object>> {
    /** The boundary of the parts; the call's content type names it. */
    public static final String BOUNDARY = "foundation-multipart-boundary";

    @Override
    public InputStream serialize(Map<String, Object> value) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder(BOUNDARY).setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : value.entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                body.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file));
            } else if (e.getValue() != null) {
                body.addFormDataPart(e.getKey(), FormSerializer.text(e.getValue()));
            }
        }
        Buffer buffer = new Buffer();
        body.build().writeTo(buffer);
        return new ByteArrayInputStream(buffer.readByteArray());
    }
}

package com.didi.payment.base.hundredtwentycmmion;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Loads a payload from the app's files: the file at path (the default one is "payload"); none when missing. */
@ServiceProvider(PayloadLoader.class)
public class FilePayloadLoader implements PayloadLoader {
    private static final String DEFAULT_PATH = "payload";

    @Override
    public void load(Context context, String path, PayloadCallback callback) {
        File file = new File(context.getFilesDir(), path);
        Payload payload = null;
        try {
            payload = file.isFile() ? new Payload(file.getName(), Files.readAllBytes(file.toPath())) : null;
        } catch (IOException ignored) {
            // unreadable: no payload
        }
        callback.onPayload(payload);
    }

    @Override
    public void load(PayloadCallback callback) {
        load(ContextProviderService.getInstance().getApplication(), DEFAULT_PATH, callback);
    }
}

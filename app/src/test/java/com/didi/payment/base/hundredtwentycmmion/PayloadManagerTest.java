package com.didi.payment.base.hundredtwentycmmion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PayloadManagerTest {
    @Test
    public void aPayloadIsLoadedThroughTheRegisteredLoader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Files.write(new File(context.getFilesDir(), "cashier.js").toPath(), "js".getBytes());
        AtomicReference<Payload> got = new AtomicReference<>();
        PayloadManager.getInstance().load(context, "cashier.js", got::set);
        assertEquals("js", new String(got.get().getData()));
        PayloadManager.getInstance().load(context, "none.js", got::set);
        assertNull(got.get());
    }
}

package com.didi.safety.shannon.hundredtwentyhwnex;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCompressorTest {
    @Test
    public void aLargePictureIsScaledWithinTheBoundsKeepingItsShape() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File out = BitmapCompressor.compressToFile(RuntimeEnvironment.getApplication(), jpeg.toByteArray(), 0,
                File.createTempFile("card", ".jpg"));
        byte[] bytes = java.nio.file.Files.readAllBytes(out.toPath());
        Bitmap written = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(1080, written.getWidth());
        assertEquals(540, written.getHeight());
    }

    @Test
    public void anEventIsTrackedUnderItsId() {
        EventReporter.report(EventReporter.EVENT_101013);
        List<com.didichuxing.omega.sdk.common.record.Event> events = OmegaSDK.getEvents();
        assertEquals("101013", events.get(events.size() - 1).getEventId());
    }
}

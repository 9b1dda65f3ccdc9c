package com.weltetor.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.business.api.RequestEnvService;
import com.weltetor.speech.download.DownloadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpeechDownloaderTest {

    private static String fetch(String name, String checksum) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CompletableFuture<String> result = new CompletableFuture<>();
        new SpeechDownloader(app).download(RequestEnvService.getInstance().getHost() + "speech/" + name, name,
                app.getFilesDir() + "/speech", checksum, new DownloadCallback() {
                    @Override
                    public void onSuccess(File file) {
                        try {
                            result.complete(new String(Files.readAllBytes(file.toPath())));
                        } catch (Exception e) {
                            result.completeExceptionally(e);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        result.complete("failed: " + error);
                    }
                });
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void keepsTheFileOnlyWhenItsChecksumMatches() throws Exception {
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("/speech/wake.dat".getBytes())));
        assertEquals("/speech/wake.dat", fetch("wake.dat", md5));

        assertTrue(fetch("other.dat", md5).startsWith("failed: checksum"));
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "speech/other.dat").exists());
    }
}

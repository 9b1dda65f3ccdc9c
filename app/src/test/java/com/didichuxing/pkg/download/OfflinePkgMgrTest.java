package com.didichuxing.pkg.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.pkg.download.config.PkgConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class OfflinePkgMgrTest {

    private static byte[] zip(String name, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content.getBytes());
        }
        return bytes.toByteArray();
    }

    @Test
    public void fetchesAndServesPackagesButNoEntryOutsideThem() throws Exception {
        String h5 = RequestEnvService.getInstance().getH5Host();
        Backend.putFile("/offline/home/2.zip", zip("index.html", "<h1>home</h1>"));
        Backend.putFile("/offline/evil/1.zip", zip("../escape.html", "escaped"));

        // the manager is one for the process: forget another test's update, as a new process would
        java.lang.reflect.Field lastUpdate = OfflinePkgMgr.class.getDeclaredField("lastUpdate");
        lastUpdate.setAccessible(true);
        lastUpdate.setLong(OfflinePkgMgr.getInstance(), 0);
        OfflinePkgMgr.getInstance().init();
        InputStream page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            Thread.sleep(50);
            page = OfflinePkgMgr.getInstance().getPkgOffline(h5 + "home/index.html");
        }

        assertEquals("<h1>home</h1>", new String(page.readAllBytes()));
        assertNull(OfflinePkgMgr.getInstance().getPkgOffline(h5 + "evil/escape.html"));
        assertNull(OfflinePkgMgr.getInstance().getPkgOffline(h5 + "about/index.html"));
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        assertFalse(new File(files, PkgConstant.CACHE_DIR + "/escape.html").exists());
        assertFalse(new File(files, PkgConstant.TEMP_CACHE_DIR + "/escape.html").exists());
    }
}

package com.didi.sdk.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.business.api.KVStorageConfig;
import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.KVStorageServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageServiceImplTest {
    @Test
    public void valueOutlivesTheStorageThatWroteIt() {
        Application app = RuntimeEnvironment.getApplication();
        KVStorageService.getInstance().init(new KVStorageConfig.Builder().setApplication(app).setStorageMode(2).build());
        KVStorageServiceProvider.Storage storage = KVStorageService.getInstance().getStorage("home_config");
        storage.putString("index_menu_info", "menu");
        storage.putBoolean("denied", true);

        KVStorageServiceProvider.Storage again = KVStorageService.getInstance().createStorage("home_config");
        assertEquals("menu", again.getString("index_menu_info", null));
        assertTrue(again.getBoolean("denied", false));
        again.remove("index_menu_info");
        assertNull(storage.getString("index_menu_info", null));
    }
}

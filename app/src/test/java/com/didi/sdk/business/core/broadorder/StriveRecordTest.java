package com.didi.sdk.business.core.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.KVStorageConfig;
import com.didi.sdk.business.api.KVStorageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StriveRecordTest {
    @Test
    public void theLastGrabTimeOutlivesTheRecordThatWroteIt() {
        KVStorageService.getInstance().init(new KVStorageConfig.Builder()
                .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build());
        long before = System.currentTimeMillis();
        new StriveRecord().recordStriveSuccess();
        long stored = new StriveRecord().getLastStriveTime();
        assertTrue(stored >= before);
        assertEquals(stored, new StriveRecord().getLastStriveTime());
    }
}

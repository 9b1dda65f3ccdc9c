package com.didichuxing.tracklib.cache.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.tracklib.cache.database.Request;
import com.didichuxing.tracklib.component.http.model.FileData;
import com.didichuxing.tracklib.component.http.model.request.BaseRequest;
import com.didichuxing.tracklib.util.KVStore;
import com.lorsavia.dss.codec.StringCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerImplTest {

    @Test
    public void storedRequestComesBackForRetryWithItsFilesThenGoes() {
        CacheManager cache = CacheManagerImpl.getInstance();
        cache.init(RuntimeEnvironment.getApplication());
        KVStore.init(RuntimeEnvironment.getApplication());
        BaseRequest data = new BaseRequest("pf.dss.reportCollision", "crash");
        Map<String, FileData> files = new LinkedHashMap<>();
        files.put("audio", new FileData("a.aac", new byte[]{1}));
        files.put("video", new FileData("v.mp4", new byte[]{2}));
        cache.insertRequest(data, files);

        List<Request> got = new ArrayList<>();
        cache.queryRequests(data, got::addAll);
        assertEquals(1, got.size());
        Request r = got.get(0);
        assertEquals("pf.dss.reportCollision", r.api);
        assertEquals(3, r.maxRetryCount);
        assertEquals("audio,video", r.keyNames);
        assertEquals("a.aac,v.mp4", r.fileNames);
        assertTrue(StringCodec.decode(r.json).contains("\"params\":\"crash\""));

        cache.deleteRequests(data);
        got.clear();
        cache.queryRequests(data, got::addAll);
        assertTrue(got.isEmpty());
    }
}

package com.didichuxing.diface.plugin;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.didi.greatwall.frame.component.hundredtwentymlftd.FaceComponentImpl;
import com.didi.sdk.foundation.face.FaceVerifyServiceImplTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacePluginTest {
    @Test
    public void aFailedCheckWithoutATokenReportsOneWithItsCode() {
        Bundle flow = new Bundle();
        flow.putInt("bizCode", 2);
        Bundle request = new FaceComponentImpl().buildRequest(flow);
        List<Integer> codes = new ArrayList<>();
        List<JSONObject> results = new ArrayList<>();
        FacePlugin plugin = new FacePlugin();
        plugin.onCreate(RuntimeEnvironment.getApplication(), request, (code, result) -> {
            codes.add(code);
            results.add(result);
        });
        plugin.onResume();
        FaceVerifyServiceImplTest.await(() -> codes.size() == 1);
        assertEquals(1, (int) codes.get(0));
        assertEquals(103, results.get(0).optInt("code"));
    }
}

package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetRequestManagerTest {
    public static class ConfigAnswer extends BaseNetResponse {
        Map<String, String> data;
    }

    /** Sends to the driver API of the stand-in; answers what reached the callback on the main thread. */
    private static Object send(String apiName) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        NetRequest request = new RequestBuilder.Builder()
                .baseUrl(RequestEnvService.getInstance().resolveUrl("api.platform.example/biz-api/v1/driver/"))
                .apiName(apiName).param("version", "0.3").param("phone", "13800000000").build();
        NetRequestManager.getInstance().sendRequest(request, new NetRequestCallback<ConfigAnswer>() {
            @Override
            public void onReceiveResponse(String requestId, ConfigAnswer value) {
                got.set(Looper.myLooper() == Looper.getMainLooper() ? value : "off the main thread");
            }

            @Override
            public void onReceiveError(String requestId, BaseNetResponse response) {
                got.set(Looper.myLooper() == Looper.getMainLooper() ? response : "off the main thread");
            }
        });
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return got.get();
    }

    @Test
    public void theParsedAnswerOfTheBackendReachesTheCallback() throws Exception {
        ConfigAnswer answer = (ConfigAnswer) send("dGetBizConfig");
        assertEquals(0, answer.errno);
        assertEquals("0.3", answer.data.get("version"));
        assertEquals("13800000000", answer.data.get("phone"));
    }

    @Test
    public void anAnswerTheBackendRefusesTakesTheErrorPath() throws Exception {
        BaseNetResponse error = (BaseNetResponse) send("dNoSuchApi");
        assertTrue(error.errmsg, error.errmsg.contains("HTTP 404"));
    }
}

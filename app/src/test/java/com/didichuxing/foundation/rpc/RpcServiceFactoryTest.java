package com.didichuxing.foundation.rpc;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RpcServiceFactoryTest {
    public static class Answer {
        int errno;
        Map<String, String> data;
    }

    public static class Body {
        String phone = "13900000000";
    }

    @Path("/biz-api/v1/driver")
    public interface ConfigApi extends RpcService {
        @Path("/dGetBizConfig")
        @Serialization(GsonSerializer.class)
        void get(@QueryParameter("") Map<String, Object> query, @BodyParameter("") Body body,
                 @TargetThread(ThreadType.WORKER) Callback<Answer> callback);
    }

    @Test
    public void theQueryAndTheJsonBodyReachTheBackendAndItsAnswerComesBackTyped() throws Exception {
        BlockingQueue<Object> got = new ArrayBlockingQueue<>(1);
        new RpcServiceFactory(RuntimeEnvironment.getApplication())
                .newRpcService(ConfigApi.class, RequestEnvService.getInstance().getHost())
                .get(Collections.singletonMap("version", "0.2"), new Body(), new RpcService.Callback<Answer>() {
                    @Override
                    public void onSuccess(Answer value) {
                        got.add(value);
                    }

                    @Override
                    public void onFailure(IOException e) {
                        got.add(e);
                    }
                });
        Answer answer = (Answer) got.poll(5, TimeUnit.SECONDS);
        assertEquals(0, answer.errno);
        assertEquals("0.2", answer.data.get("version"));
        assertEquals("13900000000", answer.data.get("phone"));
    }
}

package com.didiglobal.rabbit.hundredtwentyydejbexd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didiglobal.rabbit.core.TransPolicy;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.Config;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.InterceptorProvider;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.PushChannel;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.Recorder;
import com.didiglobal.rabbit.stat.TransCall;
import com.didiglobal.rabbit.trans.pb.PushMsg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class DivideInterceptorTest {
    private final List<HashMap<String, Object>> records = new CopyOnWriteArrayList<>();
    private final List<Request> sent = new CopyOnWriteArrayList<>();
    private final List<String> pushed = new CopyOnWriteArrayList<>();
    private final Config appConfig = TransPolicy.getConfig().getConfig();

    @After
    public void reset() {
        TransPolicy.setConfig(appConfig);
    }

    /** The records of the test's own calls (the started program's requests are recorded too). */
    private List<HashMap<String, Object>> mine() {
        List<HashMap<String, Object>> mine = new ArrayList<>();
        for (HashMap<String, Object> record : records) {
            String rid = "didi-header-rid: " + record.get("rid");
            if (sent.stream().anyMatch(r -> rid.equals("didi-header-rid: " + r.header("didi-header-rid")))
                    || pushed.stream().anyMatch(p -> p.contains(rid))) mine.add(record);
        }
        return mine;
    }

    /** A long link that answers each request with the status given, on its own thread. */
    private PushChannel link(int status) {
        return new PushChannel() {
            PushCallback callback;

            public int getState() {
                return 1;
            }

            public boolean isOpen() {
                return true;
            }

            public boolean isReady() {
                return true;
            }

            public void registerCallback(PushCallback callback) {
                this.callback = callback;
            }

            public int send(int id, byte[] data, int size, byte[] cookie, boolean rst) {
                pushed.add(new String(data, 0, size));
                new Thread(() -> callback.response(id, 0, null,
                        new PushMsg(status, Headers.of("Content-Type", "text/plain"), "by the long link".getBytes()))).start();
                return 0;
            }
        };
    }

    /** Sets the app's rabbit config and makes a call through the program's RPC client, as RpcServiceFactory does. */
    private String call(PushChannel push, String path) throws Exception {
        TransPolicy.setConfig(new Config.Builder().setPushChannel(push).setUrlFilter(url -> url.toString().contains(path))
                .setIdentifiable(() -> 7).setDns(Dns.SYSTEM::lookup).setUserAgent("peltelin-driver/1.0")
                .setRecorder(new Recorder() {
                    @Override
                    public void record(HashMap<String, Object> record) {
                        records.add(record);
                    }
                })
                .setInterceptorProvider(new InterceptorProvider() {
                    public List<Interceptor> getNetworkInterceptors() {
                        // reads each answer's body, as a logging interceptor does
                        return Collections.singletonList(chain -> {
                            if (chain.request().url().toString().contains(path)) sent.add(chain.request());
                            Response response = chain.proceed(chain.request());
                            response.peekBody(Long.MAX_VALUE);
                            return response;
                        });
                    }

                    public List<Interceptor> getApplicationInterceptors() {
                        return new ArrayList<>();
                    }
                }).build());
        HttpRpcClient client = ((HttpRpcClient) new RpcServiceFactory(RuntimeEnvironment.getApplication())
                .getRpcClient("https")).newBuilder().build();
        Request request = new Request.Builder().url(RequestEnvService.getInstance().getHost() + path).build();
        return new String(client.newCall(new HttpRpcRequest(request)).execute().getEntity().getBytes());
    }

    @Test
    public void shortLinkCarriesRidHeadersHttpDnsMarkAndTiming() throws Exception {
        String answer = call(PushChannel.NO_OP, "driver/config");

        assertTrue(answer, answer.contains("\"errno\":0"));
        Request onWire = sent.get(0);
        assertEquals("7", onWire.header("CityId"));
        assertEquals("peltelin-driver/1.0", onWire.header("User-Agent"));
        assertEquals("1", onWire.header("didi-httpdns"));
        HashMap<String, Object> record = mine().get(0);
        assertEquals(onWire.header("didi-header-rid"), record.get("rid"));
        assertEquals(TransCall.TransState.without_trans, record.get("trans"));
        assertEquals(TransCall.TransDGCode.TransReqDGRCodePushNotConnected, record.get("trans_code"));
        assertEquals(200, record.get("code"));
    }

    @Test
    public void connectedLongLinkCarriesTheRequest() throws Exception {
        String answer = call(link(200), "driver/config");

        assertEquals("by the long link", answer);
        assertTrue(pushed.get(0), pushed.get(0).startsWith("GET /driver/config HTTP/1.1\r\n"));
        assertTrue(pushed.get(0), pushed.get(0).contains("didi-header-rid: " + mine().get(0).get("rid")));
        assertEquals(TransCall.TransState.success_trans, mine().get(0).get("trans"));
    }

    @Test
    public void urlTheLongLinkDoesNotServeFallsBackToTheShortLink() throws Exception {
        String answer = call(link(501), "driver/offline/config");
        String again = call(link(200), "driver/offline/config");

        assertTrue(answer, answer.contains("\"errno\":0"));
        assertEquals(TransCall.TransState.failed_trans, mine().get(0).get("trans"));
        assertEquals(TransCall.TransDGCode.TransReqDGRCodeServerNotSupport, mine().get(0).get("trans_code"));
        assertEquals(answer, again);
        // only the first of the two went to the long link (the app's own start-up requests may pass it too)
        assertEquals(1, pushed.stream().filter(p -> p.contains("/driver/offline/config")).count());
        assertEquals(TransCall.TransDGCode.TransReqDGRCodeServerNotSupport, mine().get(1).get("trans_code"));
    }
}

package com.didiglobal.carrot.hundredtwentyydejbexd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didiglobal.lolly.DnsResolver;
import com.didiglobal.rabbit.core.TransPolicy;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.Config;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HttpDnsTest {
    private static final String HOST = HttpUrl.get(RequestEnvService.getInstance().getHost()).host();

    /** HttpDns is set up once a process; the lookups go to the stand-in's HTTP DNS. */
    private static synchronized Dns dns() {
        if (HttpDns.getDns() == null) {
            HttpDns.init(RuntimeEnvironment.getApplication(), new HttpDnsConfig() {
                public boolean isEnabled() {
                    return true;
                }

                public String getUrl() {
                    return RequestEnvService.getInstance().resolveUrl("httpdns.example/httpdns?app=driver");
                }

                public String getUid() {
                    return "1";
                }

                public List<String> getPreferredHosts() {
                    return Collections.emptyList();
                }

                public List<String> getBackupHosts() {
                    return Collections.emptyList();
                }
            });
        }
        return HttpDns.getDns();
    }

    @Test
    public void lookupGoesThroughTheBatchLookupElseTheSystem() throws Exception {
        String other = HOST.equals("localhost") ? "127.0.0.1" : "localhost";

        assertEquals(Collections.singletonList(InetAddress.getLoopbackAddress()), dns().lookup(HOST));
        assertTrue(DnsResolver.getInstance().isFromHttpDns(HOST));
        assertEquals(InetAddress.getByName(other), dns().lookup(other).get(0));
        assertFalse(DnsResolver.getInstance().isFromHttpDns(other));
    }

    @Test
    public void requestFailingOnAnHttpDnsAddressIsRetriedOnceByTheSystem() throws Exception {
        TransPolicy.setConfig(new Config.Builder().setDns(dns()).setInterceptor(new HttpDnsInterceptor()).build());
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        HttpRpcClient client = ((HttpRpcClient) new RpcServiceFactory(RuntimeEnvironment.getApplication())
                .getRpcClient("https")).newBuilder().build();
        try {
            client.newCall(new HttpRpcRequest(new Request.Builder().url("http://" + HOST + ":" + closed + "/").build()))
                    .execute();
            fail();
        } catch (IOException expected) {
            // refused by HTTP DNS's address, then by the system's
        } finally {
            TransPolicy.setConfig(Config.DEFAULT);
        }

        long retries = OmegaSDK.getEvents().stream().map(Event::getEventId)
                .filter("not_use_httpdns_detail"::equals).count();
        assertEquals(1, retries);
        assertFalse(DnsResolver.getInstance().isFromHttpDns(HOST));
    }
}

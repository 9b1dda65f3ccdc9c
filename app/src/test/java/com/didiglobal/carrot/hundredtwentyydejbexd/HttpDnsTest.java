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

import org.junit.FixMethodOrder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HttpDnsTest {
    private static final String HOST = HttpUrl.get(RequestEnvService.getInstance().getHost()).host();

    /** No answer nor downgrade left by an earlier test's requests. */
    @Before
    public void forgetEarlierAnswers() throws Exception {
        java.lang.reflect.Method clear = DnsResolver.class.getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(DnsResolver.getInstance());
    }

    /** The app's start (NetInitHelper) has set HttpDns up, on the stand-in's HTTP DNS. */
    private static Dns dns() {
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
        long before = retries();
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
        }

        assertEquals(before + 1, retries());
        assertFalse(DnsResolver.getInstance().isFromHttpDns(HOST));
    }

    private static long retries() {
        return OmegaSDK.getEvents().stream().map(Event::getEventId).filter("not_use_httpdns_detail"::equals).count();
    }
}

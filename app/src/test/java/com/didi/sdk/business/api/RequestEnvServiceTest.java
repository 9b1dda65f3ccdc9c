package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestEnvServiceTest {
    @Test
    public void aHostNamedInTheCodeBecomesItsPathOnTheStandIn() {
        RequestEnvService env = RequestEnvService.getInstance();
        assertTrue(env.getHost(), env.getHost().matches("http://[^/]+:\\d+/"));
        assertEquals(env.getHost() + "biz-api/v1/driver/", env.resolveUrl("https://api.platform.example/biz-api/v1/driver/"));
        assertEquals(env.getHost(), env.resolveUrl("pay.platform.example"));
    }
}

package com.didi.unifylogin.base.net.pojo.response;

/** The answer that lists Role items for a login page. */
public class GateKeeperResponse {
    public static class Role {
    }
}

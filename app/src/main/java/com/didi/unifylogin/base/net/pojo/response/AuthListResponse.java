package com.didi.unifylogin.base.net.pojo.response;

/** The answer that lists Auth items for a login page. */
public class AuthListResponse {
    public static class Auth {
    }
}

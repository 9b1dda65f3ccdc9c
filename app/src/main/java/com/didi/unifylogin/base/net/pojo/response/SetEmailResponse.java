package com.didi.unifylogin.base.net.pojo.response;

/** The answer that lists PromoConfig items for a login page. */
public class SetEmailResponse {
    public static class PromoConfig {
    }
}

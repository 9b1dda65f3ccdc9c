package com.didi.unifylogin.base.net.pojo.response;

/** The answer that lists DeleteContent items for a login page. */
public class DeleteAccountResponse {
    public static class DeleteContent {
    }
}

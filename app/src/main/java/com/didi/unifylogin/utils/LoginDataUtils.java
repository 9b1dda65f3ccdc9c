package com.didi.unifylogin.utils;

import com.didi.unifylogin.store.LoginStore;

/** Wipes what the login keeps. */
public class LoginDataUtils {
    public static void clear() {
        LoginStore.getInstance().clear();
    }
}

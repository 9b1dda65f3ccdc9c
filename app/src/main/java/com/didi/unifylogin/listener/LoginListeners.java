package com.didi.unifylogin.listener;

import android.app.Activity;

/** What the login flow tells the app. */
public class LoginListeners {
    public interface LoginListener {
        void onSuccess(Activity activity, String token);

        void onCancel();
    }

    public interface LoginOutListener {
        void onSuccess();
    }

    public interface UpdatePhoneListener {
        void onSuccess(Activity activity);

        void onCancel();
    }

    public interface UpdatePasswordListener {
        void onSuccess(Activity activity);

        void onCancel();
    }
}

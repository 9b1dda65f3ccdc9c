package com.didi.sdk.business.api;

import android.app.Application;

/** How the app sets up the permission service: the request code it follows and the callback of its grant. */
public final class PermissionConfig {
    private final Application app;
    private final int requestCode;
    private final Callback callback;

    private PermissionConfig(Builder builder) {
        app = builder.app;
        requestCode = builder.requestCode;
        callback = builder.callback;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void onPermissionGranted();
    }

    public static final class Builder {
        private Application app;
        private int requestCode;
        private Callback callback;

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}

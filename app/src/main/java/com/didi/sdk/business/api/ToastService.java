package com.didi.sdk.business.api;

import android.widget.Toast;

import com.didi.sdk.business.api.model.toast.ToastConfig;

/**
 * Shows the app's short messages.
 */
public final class ToastService {
    private static final ToastService INSTANCE = new ToastService();
    private ToastConfig config;

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    public void showToast(CharSequence text) {
        Toast.makeText(config.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(config.getApp().getString(resId));
    }

    public void showShort(int resId) {
        showToast(resId);
    }

    public void showInfoToast(CharSequence text) {
        showToast(text);
    }
}

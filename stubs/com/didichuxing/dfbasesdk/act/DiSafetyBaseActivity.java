/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): the base of the SDK's pages. It reads
 * the intent, shows the page's layout, lets the page set up its views, and hears the SDK's bus while it lives;
 * back is the page's to handle, else it closes the page when the page allows it.
 */
package com.didichuxing.dfbasesdk.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.dfbasesdk.utils.BusUtils;

public abstract class DiSafetyBaseActivity extends FragmentActivity {
    protected abstract int getLayoutId();

    protected abstract void readIntentParams(Intent intent);

    protected abstract void initView();

    protected boolean handleBackPress() {
        return false;
    }

    protected boolean isExitAllowed() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentParams(getIntent());
        setContentView(getLayoutId());
        initView();
        BusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        BusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPress() && isExitAllowed()) {
            super.onBackPressed();
        }
    }
}

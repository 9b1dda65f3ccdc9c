package com.sdk.address.fastframe;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** An address page: once onCreate has set its layout, loadContentView fills the page. */
public abstract class BaseActivity extends FragmentActivity {

    public abstract void loadContentView(Bundle savedInstanceState);

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadContentView(savedInstanceState);
    }
}

/*
 * Base presenter that keeps the Android Context it was built with and stores the navigation view
 * handed to bindView for subclasses.
 */
package com.didi.nav.sdk.common.contract;

import android.content.Context;

public abstract class BasePresenter implements NavigationContract.Presenter {
    protected final Context context;
    protected NavigationContract.NavigationView navigationView;

    public BasePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void bindView(NavigationContract.NavigationView view) {
        this.navigationView = view;
    }
}

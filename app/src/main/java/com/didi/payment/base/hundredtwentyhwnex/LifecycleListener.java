/*
 * Hooks named after Android Activity lifecycle stages, plus onFinish, none taking arguments.
 */
package com.didi.payment.base.hundredtwentyhwnex;

public interface LifecycleListener {

    public void onCreate();

    public void onStart();

    public void onResume();

    public void onPause();

    public void onStop();

    public void onRestart();

    public void onDestroy();

    public void onFinish();
}

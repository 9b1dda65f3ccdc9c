package com.didi.sdk.business.api;

public abstract class AbstractApplicationLifecycleListener implements ServiceFacade {
    @Override
    public void onCreate(AppLifecycle appLifecycle) {
    }

    @Override
    public void onTerminate(AppLifecycle appLifecycle) {
    }

    @Override
    public void onProcessExit(AppLifecycle appLifecycle) {
    }
}

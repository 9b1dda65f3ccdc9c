package com.didi.sdk.business.api;

/**
 * A part of the SDK that the application drives through its lifecycle; its providers are found through the
 * service registry.
 */
public interface ServiceFacade {
    void onCreate(AppLifecycle appLifecycle);

    void onTerminate(AppLifecycle appLifecycle);

    void onProcessExit(AppLifecycle appLifecycle);
}

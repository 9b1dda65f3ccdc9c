package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The permission service the app calls: asks for and checks permissions, and tells the listeners of a request
 * code its results. Its implementation is found through the service registry.
 */
public interface PermissionService {
    static PermissionService getInstance() {
        return ServiceLoader.load(PermissionService.class).get();
    }

    void setStorage(PermissionStorage storage);

    PermissionStorage getStorage();

    void addListener(int requestCode, PermissionServiceProvider.RequestCallback listener);

    void removeListener(int requestCode, PermissionServiceProvider.RequestCallback listener);

    void notifyOnGranted(int requestCode, PermissionServiceProvider.Permission permission);

    void notifyOnDenied(int requestCode, PermissionServiceProvider.Permission permission);

    int requestPermission(PermissionServiceProvider.Permission permission, PermissionServiceProvider.RequestCallback l);

    void checkPermissionAsync(PermissionServiceProvider.Permission permission, boolean shouldRequest,
                              PermissionServiceProvider.CheckCallback cb);

    boolean checkPermission(PermissionServiceProvider.Permission permission, boolean shouldRequest);

    void gotoAppSettingPage(Context context, String reason);

    Handler getH5TakePicHandler();

    Checker getChecker();

    VersionHandler getVersionHandler();

    SdCardHandler getSdCardHandler();

    /** The permission handlers the service hands out; nothing in the app calls them beyond getting them. */
    interface Handler {
    }

    interface Checker {
    }

    interface VersionHandler {
    }

    interface SdCardHandler {
    }
}

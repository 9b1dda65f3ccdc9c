package com.didi.sdk.business.api;

/**
 * The app's set-up of the permission service: the callback of the config hears when the permission of its
 * request code is granted.
 */
public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void init(PermissionConfig config) {
        PermissionService.getInstance().addListener(config.getRequestCode(), new PermissionServiceProvider.RequestCallback() {
            @Override
            public void onGranted(PermissionServiceProvider.Permission permission) {
                if (config.getCallback() != null) {
                    config.getCallback().onPermissionGranted();
                }
            }

            @Override
            public void onDenied(PermissionServiceProvider.Permission permission) {
            }
        });
    }
}

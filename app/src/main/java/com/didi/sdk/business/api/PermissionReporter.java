package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the results of permission requests: the kind (1 camera, 2 location, 3 phone state, 4 storage), the
 * permission and its scene.
 */
public final class PermissionReporter {
    private static final PermissionReporter INSTANCE = new PermissionReporter();

    public static PermissionReporter getInstance() {
        return INSTANCE;
    }

    public void reportGranted(int type, PermissionServiceProvider.Permission permission) {
        report("permission_granted", type, permission);
    }

    public void reportDenied(int type, PermissionServiceProvider.Permission permission) {
        report("permission_denied", type, permission);
    }

    private static void report(String event, int type, PermissionServiceProvider.Permission permission) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("permission", permission.getString());
        params.put("scene", permission.getScene());
        OmegaTracker.getInstance().trackEvent(event, params);
    }
}

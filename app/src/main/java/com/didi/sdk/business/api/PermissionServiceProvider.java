package com.didi.sdk.business.api;

/**
 * The app's runtime permissions: what one request asks for ({@link Permission}), who hears its result, and the
 * scenes each kind of permission is asked in.
 */
public interface PermissionServiceProvider {
    interface Permission {
        /** The scene the permission is asked in (each kind numbers its own). */
        int getScene();

        /** The handler class that asks for it. */
        Class<?> getCheckerClz();

        boolean isCompulsive();

        /** Whether to check it again when the page starts (after a visit to the settings). */
        boolean checkOnPageStarted();

        /** The Android permission name. */
        String getString();

        int getRequestCode();

        /** What the permission is, for the driver. */
        String getDesc();
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface CheckCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface CameraPermission {
        Permission getOnH5TakePic();

        Permission getOnScanCode();

        Permission getOnFaceVerify();
    }

    interface SdCardPermission extends PermissionService.SdCardHandler {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    /** Told the location permission's state (see LocationPermission's toggle state). */
    interface AfxCallback {
        void onResult(Permission permission);
    }
}

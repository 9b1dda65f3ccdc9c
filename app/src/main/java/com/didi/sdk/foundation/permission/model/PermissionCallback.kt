package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider.Permission

/** Told the location permission's toggle state. */
interface PermissionCallback {
    fun onGranted(permission: Permission)

    fun onRefused(permission: Permission)

    fun onDeniedForever(permission: Permission)

    fun onUnknown(permission: Permission)
}

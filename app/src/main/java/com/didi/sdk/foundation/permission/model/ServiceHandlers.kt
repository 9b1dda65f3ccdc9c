package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionService

/** The handlers PermissionService hands out; nothing in the app calls them beyond getting them. */
object H5TakePicPermission : PermissionService.Handler {
    @JvmStatic
    fun getInstance() = this
}

object PermissionChecker : PermissionService.Checker {
    @JvmStatic
    fun getInstance() = this
}

object VersionPermission : PermissionService.VersionHandler {
    @JvmStatic
    fun getInstance() = this
}

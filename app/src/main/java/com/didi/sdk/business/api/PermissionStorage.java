package com.didi.sdk.business.api;

/** Where the permission service may keep its state; nothing in the app sets one. */
public interface PermissionStorage {
}

package com.didi.sdk.business.api;

/** The app's services reached by one name. */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static KVStorageService getKVStorageService() {
        return KVStorageService.getInstance();
    }
}

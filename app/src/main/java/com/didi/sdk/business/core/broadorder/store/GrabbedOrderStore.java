package com.didi.sdk.business.core.broadorder.store;

import com.didi.sdk.business.api.KVStorageService;

/** Keeps the id of the order last grabbed. */
public final class GrabbedOrderStore {
    private GrabbedOrderStore() {
    }

    public static void save(String oid) {
        KVStorageService.getInstance().getStorage("hh_broadorder_BroadOrderConfig").putString("last_grabbed_oid", oid);
    }
}

/*
 * Each call asks the shared key-value storage service for the storage under one fixed key and
 * returns it, which may be null; the object itself keeps no state.
 */
package com.didi.sdk.business.core.orderselector.view.widgets

import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ServiceProvider

internal object KfSmartRefreshHeaderMSharedClosure2 : () -> KVStorageServiceProvider.Storage? {
    override fun invoke(): KVStorageServiceProvider.Storage? {
        return getOrderSelectorConfig()
    }

    private fun getOrderSelectorConfig(): KVStorageServiceProvider.Storage? {
        return ServiceProvider.getKVStorageService().getStorage("hh_orderselector_orderSelectorConfig")
    }
}

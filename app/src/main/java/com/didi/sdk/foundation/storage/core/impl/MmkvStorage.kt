package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.tencent.mmkv.MMKV

/**
 * A named key-value storage kept in MMKV.
 */
internal class MmkvStorage(name: String, context: Context, showLog: Boolean) :
    KVStorageServiceProvider.KVStorage {
    private val mmkv: MMKV = MMKV.mmkvWithID(name)

    override fun getString(key: String, defValue: String?): String? = mmkv.decodeString(key, defValue)

    override fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, defValue: Boolean) = mmkv.decodeBool(key, defValue)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String, defValue: Int) = mmkv.decodeInt(key, defValue)

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getLong(key: String, defValue: Long) = mmkv.decodeLong(key, defValue)

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun remove(key: String) = mmkv.removeValueForKey(key)
}

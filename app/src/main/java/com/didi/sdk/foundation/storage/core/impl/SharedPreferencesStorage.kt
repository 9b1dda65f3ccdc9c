package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.business.api.KVStorageServiceProvider

/**
 * A named key-value storage kept in SharedPreferences; each write is committed to disk.
 */
internal class SharedPreferencesStorage(
    name: String,
    context: Context,
    encrypted: Boolean,
    showLog: Boolean
) : KVStorageServiceProvider.KVStorage {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    override fun putString(key: String, value: String?) = commit(preferences.edit().putString(key, value))

    override fun getBoolean(key: String, defValue: Boolean) = preferences.getBoolean(key, defValue)

    override fun putBoolean(key: String, value: Boolean) = commit(preferences.edit().putBoolean(key, value))

    override fun getInt(key: String, defValue: Int) = preferences.getInt(key, defValue)

    override fun putInt(key: String, value: Int) = commit(preferences.edit().putInt(key, value))

    override fun getLong(key: String, defValue: Long) = preferences.getLong(key, defValue)

    override fun putLong(key: String, value: Long) = commit(preferences.edit().putLong(key, value))

    override fun remove(key: String) = commit(preferences.edit().remove(key))

    private fun commit(editor: SharedPreferences.Editor) = CommitClosure(editor, null).commitAndNotify()
}

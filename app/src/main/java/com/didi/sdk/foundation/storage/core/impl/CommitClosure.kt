package com.didi.sdk.foundation.storage.core.impl

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.Schedulers

/** Calls SharedPreferences.Editor.commit and hands the result to the callback, if any. */
internal class CommitClosure(private val editor: SharedPreferences.Editor, private val callback: com.didi.sdk.business.api.KVStorageServiceProvider.Storage.Callback?) : () -> Unit {
    fun commitAndNotify() {
        val result = editor.commit()
        callback?.let { cb ->
            Schedulers.execute { cb.onResult(result) }
        }
    }

    override fun invoke() {
        commitAndNotify()
    }
}

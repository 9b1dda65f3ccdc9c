/*
 * A singleton function that takes a ViewModel and ignores it, usable as a no-op callback.
 */
package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

object HundredtwentycmmionClosure2 : (ViewModel) -> Unit {
    override fun invoke(receiver: ViewModel) {
        // do nothing
    }
}

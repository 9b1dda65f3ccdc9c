/*
 * Exposes a debug switch for showing view tags, kept in DebugStorage and off by default.
 */
package com.didi.casper.core.settings

import com.didi.casper.core.util.DebugStorage

var showViewTag: Boolean
    get() {
        return DebugStorage.getInstance().getBoolean("ca_debug_show_view_tag", false)
    }
    set(value) {
        DebugStorage.getInstance().putBoolean("ca_debug_show_view_tag", value)
    }

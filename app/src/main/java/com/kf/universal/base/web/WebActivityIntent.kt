package com.kf.universal.base.web

import android.content.Intent
import android.net.Uri

/** Opens a pay H5 page (webUrl) in the app's web page, as H5Router does: an in-package view of the URL. */
class WebActivityIntent : Intent(ACTION_VIEW) {
    var webUrl: String? = null
        set(value) {
            field = value
            data = value?.let { Uri.parse(it) }
        }
}

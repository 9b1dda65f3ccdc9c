package com.didi.sdk.tools.widgets.hundredtwentyydejbexd

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A dialog that shows only a spinning progress bar. */
class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {
    init {
        setContentView(ProgressBar(context))
    }
}

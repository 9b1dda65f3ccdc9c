package com.didi.sdk.tools.widgets.hundredtwentymlftd

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

/** An image in text that reacts to clicks through [ClickableMovementMethod]. */
abstract class ClickableImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    abstract fun onClick(view: View)
}

/*
 * Inflates a retry layout into a frame and switches between its error and loading views, hiding
 * the other with INVISIBLE rather than GONE, so the hidden one still takes its space. Callers also
 * attach the action for the close view.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.R

internal class CADialogErrorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val errorView: View
    private val loadingView: View
    private val closeDialogView: View

    init {
        inflate(context, R.layout.ca_layout_dialog_retry_half, this)
        // The !! assertions throw during construction if the inflated layout lacks any of these
        // ids.
        this.errorView = findViewById<View>(R.id.error_view)!!
        this.loadingView = findViewById<View>(R.id.loading_view)!!
        this.closeDialogView = findViewById<View>(R.id.close_dialog_view)!!
    }

    fun showLoading() {
        this.errorView.visibility = View.INVISIBLE
        this.loadingView.visibility = View.VISIBLE
    }

    fun showErrView() {
        this.errorView.visibility = View.VISIBLE
        this.loadingView.visibility = View.INVISIBLE
    }

    /**
     * Replaces any click listener set earlier on the close view.
     */
    fun setCloseDialogViewClickListener(listener: View.OnClickListener) {
        this.closeDialogView.setOnClickListener(listener)
    }
}

/*
 * Singleton movement method that sends taps on a TextView to the clickable span under the finger.
 * A down event selects the span's text range, and an up event fires its click. Plain ClickableSpan
 * matches are checked before ClickableImageSpan matches. A tap on neither clears the selection and
 * reports the event as unhandled.
 */
package com.didi.sdk.tools.widgets.hundredtwentymlftd

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object ClickableMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        // Moves, cancels and other actions are not consumed, so the view can handle them normally.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return false
        }
        var x = event.x
        var y = event.y
        // Converts view coordinates to layout coordinates by removing padding and then adding
        // scroll, so scrolled text maps to the right line. Example: a touch at x=50 with left
        // padding 10 and scrollX 30 gives layout x 70.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY
        val layout = widget.layout
        val line = layout.getLineForVertical(y.toInt())
        val off = layout.getOffsetForHorizontal(line, x)
        // The zero-length range off..off returns spans that cover that character offset, and only
        // the first match is used.
        val links = buffer.getSpans(off, off, ClickableSpan::class.java)
        val imageLinks = buffer.getSpans(off, off, ClickableImageSpan::class.java)
        if (links.isNotEmpty()) {
            if (event.action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget)
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                Selection.setSelection(buffer,
                    buffer.getSpanStart(links[0]),
                    buffer.getSpanEnd(links[0]))
            }

            return true
        } else if (imageLinks.isNotEmpty()) {
            if (event.action == MotionEvent.ACTION_UP) {
                imageLinks[0].onClick(widget)
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                Selection.setSelection(buffer,
                    buffer.getSpanStart(imageLinks[0]),
                    buffer.getSpanEnd(imageLinks[0]))
            }

            return true
        } else {
            // Clears any highlight left by an earlier down event on a span.
            Selection.removeSelection(buffer)
            return false
        }
    }

    /**
     * Returns the object itself, for callers that expect a getInstance accessor.
     */
    fun getInstance(): ClickableMovementMethod {
        return ClickableMovementMethod
    }
}

package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its tags out in rows, starting a new row when one is full; the adapter makes and fills each tag's view. */
open class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    interface ITagFlowAdapter {
        fun onCreateView(parent: ViewGroup): View
        fun onBind(itemView: View, tag: ITag)
    }

    private var adapter: ITagFlowAdapter? = null

    fun setAdapter(adapter: ITagFlowAdapter) {
        this.adapter = adapter
    }

    fun setTags(tags: List<ITag>) {
        removeAllViews()
        val a = adapter ?: return
        tags.forEach { tag -> a.onCreateView(this).also { a.onBind(it, tag); addView(it) } }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val max = MeasureSpec.getSize(widthMeasureSpec).let { if (it == 0) Int.MAX_VALUE else it }
        var x = 0; var y = 0; var row = 0; var width = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            measureChild(c, widthMeasureSpec, heightMeasureSpec)
            if (x > 0 && x + c.measuredWidth > max) { y += row; x = 0; row = 0 }
            x += c.measuredWidth; row = maxOf(row, c.measuredHeight); width = maxOf(width, x)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + row, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0; var y = 0; var row = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (x > 0 && x + c.measuredWidth > r - l) { y += row; x = 0; row = 0 }
            c.layout(x, y, x + c.measuredWidth, y + c.measuredHeight)
            x += c.measuredWidth; row = maxOf(row, c.measuredHeight)
        }
    }
}

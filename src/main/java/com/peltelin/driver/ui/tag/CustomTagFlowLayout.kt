/*
 * Sets up a tag flow layout whose adapter creates a TagView for each item and hands each tag to
 * that view when binding.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TagFlowLayout(context, attrs, defStyleAttr) {

    init {
        // Set in init, so every constructor overload installs this adapter.
        adapter = object : ITagFlowAdapter {
            override fun onCreateView(parent: ViewGroup): View {
                return TagView(parent.context)
            }

            override fun onBind(itemView: View, tag: ITag) {
                // Views of any other type are left untouched instead of cast.
                if (itemView is TagView) {
                    itemView.update(tag)
                }
            }
        }
    }
}

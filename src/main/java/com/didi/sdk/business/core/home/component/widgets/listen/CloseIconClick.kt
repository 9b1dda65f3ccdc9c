/*
 * One shared object instance serves as the dialog close-icon listener wherever one is required.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * 关闭图标点击时的回调，不做任何处理
 */
object CloseIconClick : DialogServiceProvider.DialogInfo.OnCloseIconClickListener {
    override fun closeIconClick() {

    }
}

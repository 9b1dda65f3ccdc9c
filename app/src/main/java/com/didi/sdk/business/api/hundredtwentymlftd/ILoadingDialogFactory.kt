package com.didi.sdk.business.api.hundredtwentymlftd

import android.app.Dialog

/**
 * 生成loading弹窗
 */
interface ILoadingDialogFactory {

    /**
     * 创建loading弹窗
     */
    fun create(): Dialog?
}

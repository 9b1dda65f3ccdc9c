/*
 * Factory for loading dialogs, where the caller decides whether dimming is enabled.
 */
package com.didi.sdk.tools.widgets.hundredtwentyydejbexd

import android.content.Context

/**
 * 配置是否有dims
 */
interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}

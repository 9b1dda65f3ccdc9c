package com.lorretro.libdynamic.casper.render

import android.content.Context
import com.didi.casper.core.CACasperManager

/** 为一个页面创建卡片管理器 */
object CasperRenderManager {
    fun create(context: Context): CACasperManager = CACasperManager(context)
}

/*
 * Each call builds a new CACasperManager through CasperRenderManager.create, using the Context
 * captured when the closure was constructed.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import com.didi.casper.core.CACasperManager
import com.lorretro.libdynamic.casper.render.CasperRenderManager

internal class HomeJinGangViewMCasperRenderManagerClosure2(private val context: Context) : () -> CACasperManager {
    override fun invoke(): CACasperManager =
        CasperRenderManager.create(context)
}

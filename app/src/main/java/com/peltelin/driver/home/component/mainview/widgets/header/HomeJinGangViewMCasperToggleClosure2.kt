/*
 * Each call reads one fixed toggle key from the ToggleService singleton, and the declared result
 * is nullable, so callers must handle no toggle.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleServiceProvider

internal object HomeJinGangViewMCasperToggleClosure2 : () -> ToggleServiceProvider.Toggle? {
    override fun invoke(): ToggleServiceProvider.Toggle? =
        ToggleService.getInstance().getToggle("hh_driver_homepage_jingang_card_url")
}

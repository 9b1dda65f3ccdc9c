/*
 * Each call returns a new MainScope (a supervisor job on the main dispatcher), so callers never
 * share a scope.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

internal object HomeJinGangViewMainScopeClosure2 : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = MainScope()
}

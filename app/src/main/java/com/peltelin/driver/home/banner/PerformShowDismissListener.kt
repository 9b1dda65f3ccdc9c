/*
 * On popup dismissal, notifies HomeBanner's callback if set, then clears HomeBanner.rootFragment.
 */
package com.peltelin.driver.home.banner

import com.peltelin.driver.home.banner.internal.PopupDialogFragment

class PerformShowDismissListener : PopupDialogFragment.OnDismissListener {

    override fun onDismiss() {
        HomeBanner.callback?.onDismiss()
        HomeBanner.rootFragment = null
    }
}

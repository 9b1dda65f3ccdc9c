package com.didi.sdk.foundation.hybrid

import androidx.core.os.bundleOf
import com.didi.sdk.foundation.hybrid.view.HybridFragment

/** Makes the fragment that shows a web page. */
object HybridFragmentFactory {
    @JvmStatic
    fun create(url: String?): HybridFragment = HybridFragment().apply { arguments = bundleOf(HybridFragment.KEY_URL to url) }
}

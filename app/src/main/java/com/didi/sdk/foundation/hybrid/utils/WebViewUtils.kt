package com.didi.sdk.foundation.hybrid.utils

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView
import kotlin.jvm.JvmStatic

class WebViewUtils {
    companion object {

        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            if (view == null) {
                return false
            }
            view.run {
                // Pause any playing audio/video before tearing the view down
                loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
                clearFocus()
                (parent as? ViewGroup)?.removeView(this)
                removeAllViews()
                // Called last because the view cannot be used after destroy().
                destroy()
            }
            return true
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            if (view == null) {
                return false
            }
            destroyWebView(view)
            view.release()
            return true
        }
    }

}

package com.peltelin.driver.other.privacy

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk
import com.peltelin.driver.app.ConfigCenter
import com.peltelin.driver.ui.PrivacyDialog

/**
 * The driver's consent to the privacy terms: the dialog that asks for it (agree goes on, disagree leads to the
 * guest mode of PrivacyProtocolRejectedHomeActivity), the consent kept, and the links inside the terms' pages.
 */
class PrivacyProtocolManager private constructor() {

    /** A link inside a terms page: the app's own scheme opens in the app, a web link stays in the page. */
    class WebHandler {
        fun handleUrl(context: Context, url: String): Boolean {
            val uri = Uri.parse(url)
            if (uri.scheme == "http" || uri.scheme == "https") return false
            if (uri.scheme == ConfigCenter.pageJumpUriScheme || uri.scheme == ConfigCenter.pageJumpUriSchemeInternal) {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            return true
        }
    }

    fun interceptUrl(activity: Activity, url: String): Boolean = webHandler.handleUrl(activity, url)

    fun bind(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = PrivacyWebViewClient(webView)
    }

    fun isAgreed(context: Context): Boolean = prefs(context).getBoolean(KEY_AGREED, false)

    /** Shows the terms until the driver agrees; [onAgreed] runs once agreed. */
    fun showDialog(activity: Activity, onAgreed: Runnable) {
        val dialog = PrivacyDialog(activity)
        dialog.setLinkListener { title, url ->
            activity.startActivity(Intent(activity, PrivacyWebActivity::class.java)
                .putExtra("title", title).putExtra("jumpUrl", url))
        }
        dialog.setDialogListener(object : KfDialog.OnDialogClickListener {
            override fun onPositiveClick() {
                log("agreed")
                prefs(activity).edit().putBoolean(KEY_AGREED, true).apply()
                dialog.dismissIfShowing()
                onAgreed.run()
            }

            override fun onNegativeClick() {
                log("disagreed: guest mode")
                dialog.dismissIfShowing()
                activity.startActivity(Intent().setComponent(ComponentName(activity, REJECTED_HOME)))
                activity.finish()
            }
        })
        dialog.show()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("privacy_protocol", Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "PrivacyProtocol -> "
        private const val KEY_AGREED = "agreed"
        private const val REJECTED_HOME = "com.peltelin.driver.ui.PrivacyProtocolRejectedHomeActivity"
        private val manager = PrivacyProtocolManager()

        val webHandler: WebHandler by lazy(PrivacyProtocolManagerWebHandlerClosure2)

        @JvmStatic
        fun getInstance() = manager

        @JvmStatic
        fun getManager() = manager

        /** The terms while not yet agreed, then (at once, if agreed) the sign-in page. */
        @JvmStatic
        fun show(context: Context) {
            val signIn = Runnable { DriverLoginSdk.startLoginActivity(context) }
            if (manager.isAgreed(context)) signIn.run() else manager.showDialog(context as Activity, signIn)
        }

        @JvmStatic
        fun log(msg: String) {
            Log.d(TAG, msg)
        }
    }
}

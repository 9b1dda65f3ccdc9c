/*
 * Shows a fallback home page in a WebView for drivers who declined the privacy agreement.
 * actionStart sets the analytics state to not authorized, initializes storage, common and hybrid
 * libraries, and then opens this activity. onCreate binds the WebView to the privacy manager and
 * requests the index menu, with this activity as the callback. A non-empty registration URL from
 * the response is loaded; otherwise, or on error, a fixed fallback page is loaded.
 */
package com.peltelin.driver.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.didi.map.sdk.fullscreen.StatusBarUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.app.third.common.CommonInitHelper
import com.peltelin.driver.app.third.hybrid.HybridInitHelper
import com.peltelin.driver.home.HomeApi
import com.peltelin.driver.home.model.NIndexMenuResponse
import com.peltelin.driver.app.third.kvstorage.KVStorageInitHelper
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import kotlin.system.exitProcess

/**
 * 当司机选择不同意隐私协议的时候,跳转的这个首页界面
 */
class PrivacyProtocolRejectedHomeActivity : AppCompatActivity(), NetRequestCallback<NIndexMenuResponse> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onStart sets this state again, so it is reapplied each time the screen becomes visible.
        OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStateNotAuthorized)
        if(StatusBarUtils.isSupported()){
            StatusBarUtils.setTranslucent(this,true)
        }
        setContentView(R.layout.hh_main_activity_privacy_protocol_rejected_view)
        val manager = PrivacyProtocolManager.getManager()
        manager.bind(findViewById(R.id.webView))
        HomeApi.fetchIndexMenu(false, this)
    }

    override fun onStart() {
        super.onStart()
        OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStateNotAuthorized)
    }

    override fun onBackPressed() {
        if(!findViewById<WebView>(R.id.webView).canGoBack()){
            finish()
            // When the WebView has no history left, the app process is killed instead of returning
            // to an earlier activity.
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }else{
            findViewById<WebView>(R.id.webView).goBack()
        }

    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        Schedulers.executeOnMainThreadSafely {
            PrivacyProtocolManager.log("\u6e38\u5ba2\u6a21\u5f0f\u52a0\u8f7d\u9ed8\u8ba4\u515c\u5e95\u94fe\u63a5")
            // WebView calls have to run on the main thread.
            findViewById<WebView>(R.id.webView).loadUrl(VIRTUAL_HOME_PAGE_URL)
        }
    }

    override fun onReceiveResponse(id: String?, result: NIndexMenuResponse?) {
        Schedulers.executeOnMainThreadSafely {
            // takeUnless drops a driverInfo whose regUrl is empty, so that case takes the same
            // fallback path as a null result.
            val driverInfo = result?.data?.driverInfo?.takeUnless { StringUtils.isEmpty(it.regUrl) }

            driverInfo?.apply {
                PrivacyProtocolManager.log("\u6e38\u5ba2\u6a21\u5f0f\u52a0\u8f7d\u63a5\u53e3\u8fd4\u56de\u94fe\u63a5")
                findViewById<WebView>(R.id.webView).loadUrl(this.regUrl)
            } ?: onReceiveError(id, null)
        }
    }

    companion object {
        /**
         * The company id is read once, when the companion object is initialized.
         */
        private val VIRTUAL_HOME_PAGE_URL = "https://page.driverapp.example/driver-recruit-biz/hh-driver-recruitment/index.html?type=1&company_id="+ AppInfoService.getInstance().companyId

         @JvmStatic
        fun actionStart(context: Context){
             OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStateNotAuthorized)
            // Initialization runs before the intent is sent, so it comes ahead of this activity's
            // onCreate.
            initNecessaryLibrary()
            val intent = Intent(context, PrivacyProtocolRejectedHomeActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 初始化必要的sdk
         */
        private fun initNecessaryLibrary(){
            KVStorageInitHelper.init(DriverApplication.getInstance())
            CommonInitHelper.init(DriverApplication.getInstance())
            HybridInitHelper.init(DriverApplication.getInstance())
        }
    }
}

package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback

/**
 * 卡片与宿主之间的桥：宿主实现 BridgeDelegate
 */
object DynamicBridge {
    var bridgeDelegate: BridgeDelegate? = null

    interface BridgeDelegate {
        fun getUserInfo(): Map<String, Any?>?
        fun getSystemInfo(context: Context?): Map<String, Any?>?
        fun startWebActivity(context: Context?, url: String?)
        fun onToastShow(context: Context?, type: Int, content: String?)
        fun onHandleScheme(context: Context?, scheme: String?)
        fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String?
        fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean
        fun onEventTrack(eventId: String?, map: Map<*, *>?)
        fun onShareMiniProgram(context: Context?, jsonStr: String?)
        fun onShareMoments(context: Context?, momentsUrl: String?)
        fun onTripShare(context: Context?, shareParams: Map<*, *>?)
        fun onOpenAddressBook(context: Context?, callbackFunction: ICallback)
    }
}

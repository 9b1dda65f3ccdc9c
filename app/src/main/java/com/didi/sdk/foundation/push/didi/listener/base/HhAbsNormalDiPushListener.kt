package com.didi.sdk.foundation.push.didi.listener.base

import org.json.JSONObject

/**
 * Hears the text (JSON) pushes of one PushMessageType value. The registered ones are listed in
 * META-INF/services under this class.
 */
abstract class HhAbsNormalDiPushListener {

    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)
}

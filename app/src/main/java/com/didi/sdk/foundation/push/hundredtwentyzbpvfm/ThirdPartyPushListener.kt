/*
 * Service interface whose onReceived result decides whether the default push display runs.
 */
package com.didi.sdk.foundation.push.hundredtwentyzbpvfm

import com.didichuxing.foundation.service.annotation.Service

@Service
interface ThirdPartyPushListener {
    fun onReceived(msgJsonStr: String): Boolean
    fun onClick(msgJsonStr: String)
}

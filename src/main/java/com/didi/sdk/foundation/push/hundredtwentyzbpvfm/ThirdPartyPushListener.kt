package com.didi.sdk.foundation.push.hundredtwentyzbpvfm

import com.didichuxing.foundation.hundredtwentyydejbexd.hundredtwentyzbpvfm.hundredtwentyydejbexd_2

@hundredtwentyydejbexd_2
interface ThirdPartyPushListener {
    fun onReceived(msgJsonStr: String): Boolean
    fun onClick(msgJsonStr: String)
}

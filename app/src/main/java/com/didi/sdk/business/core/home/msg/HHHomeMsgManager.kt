package com.didi.sdk.business.core.home.msg

import androidx.lifecycle.MutableLiveData

/** The home page's messages: the push listeners dispatch them here, the home page observes them. */
object HHHomeMsgManager {

    val msg = MutableLiveData<HHHomeMsg>()

    @JvmStatic
    fun dispatch(msg: HHHomeMsg) = this.msg.postValue(msg)

    /** The message the home page must show before the driver goes on (the last one dispatched), none yet: empty. */
    fun getBlockMessages(): List<HHHomeMsg> = listOfNotNull(msg.value)
}

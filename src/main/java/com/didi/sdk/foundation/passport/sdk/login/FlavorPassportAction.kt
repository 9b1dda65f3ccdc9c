package com.didi.sdk.foundation.passport.sdk.login

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginFacade

class FlavorPassportAction {

    companion object {

        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            LoginFacade.getConfigApi().updateLaws(laws)
        }
    }
}

/*
 * Passes the given list of law entries as is to the unify login config API's updateLaws.
 */
package com.didi.sdk.foundation.passport.sdk.login

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.UnifyLoginApi

class FlavorPassportAction {

    companion object {

        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            UnifyLoginApi.getConfigApi().updateLaws(laws)
        }
    }
}

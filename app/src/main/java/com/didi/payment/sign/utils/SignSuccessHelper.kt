package com.didi.payment.sign.utils

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.viewmodel.SignMarketingViewModel

/** After a sign: shows the sign success the server has for the place (location) of the sign. */
class SignSuccessHelper private constructor() {

    fun show(activity: FragmentActivity?, requestParams: HashMap<String, Any?>?, location: String) {
        activity ?: return
        SignMarketingViewModel(activity.application).requestSignSuccessDialog(requestParams?.let { HashMap(it) }) {
            Toast.makeText(activity, it?.data?.title ?: location, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val instance = SignSuccessHelper()
    }
}

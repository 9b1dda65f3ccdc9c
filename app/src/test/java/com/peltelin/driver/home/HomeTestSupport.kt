package com.peltelin.driver.home

import android.os.Looper
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse
import com.didi.unifylogin.store.LoginStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (10 s at most). */
fun waitUntil(condition: () -> Boolean) {
    for (i in 0 until 1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
}

/** The storage the home keeps its settings in, and a signed-in driver; no home request left from before. */
fun signIn() {
    HomeRepository.cancelAllRequest()
    KVStorageService.getInstance().init(KVStorageConfig.Builder()
        .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
    LoginStore.getInstance().saveLoginResponse(BaseLoginSuccessResponse().apply { ticket = "t-home" }, null)
}

/** Signs out and drops the home request left running. */
fun signOut() {
    LoginStore.getInstance().clear()
    HomeRepository.cancelAllRequest()
}

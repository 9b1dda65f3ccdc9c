package com.didi.nav.sdk.common.contract

import android.content.Context
import com.didi.nav.sdk.driver.hundredtwentycmmion.UploadDriverLocParam
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private class Presenter(context: Context, rest: NavigationContract.Presenter) :
        BasePresenter(context), NavigationContract.Presenter by rest {
        override fun bindView(view: NavigationContract.NavigationView) = super.bindView(view)
        fun view() = navigationView
    }

    @Test
    fun thePresenterWorksOnTheViewBoundToIt() {
        val view = unused<NavigationContract.NavigationView>()
        val presenter = Presenter(RuntimeEnvironment.getApplication(), unused())
        presenter.bindView(view)
        assertSame(view, presenter.view())
        val upload = UploadDriverLocParam.UploadDriverLocParamBuilder().setLatitude(39.9).setLongitude(116.4)
            .setDriverId(7).build()
        assertTrue(upload.toString(), upload.toString().contains("latitude=39.9, longitude=116.4"))
    }
}

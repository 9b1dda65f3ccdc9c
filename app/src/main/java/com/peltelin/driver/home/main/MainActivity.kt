package com.peltelin.driver.home.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.app.processkill.Android14ExitAppUtil
import com.peltelin.driver.home.HomeView
import com.peltelin.driver.order_serving.serving.component.drunkwake.DrunkWakeView
import com.peltelin.driver.order_serving.serving.component.serial.SerialCardViewFactory
import java.lang.ref.WeakReference

/** The home page of the app (the inner launcher): shows HomeView. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        home = WeakReference(this)
        Android14ExitAppUtil.entryAppHome(application)
        setContentView(HomeView(this))
        // The serving page is not in the program: the home holds the serial order card.
        serialCard.init(this, findViewById(android.R.id.content), null, null)
        // and the drunk passenger reminder, which listens for its push (2089) while shown
        addContentView(DrunkWakeView(this).apply { visibility = android.view.View.GONE },
            android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private val serialCard = SerialCardViewFactory(object : SerialCardViewFactory.SerialCardListener {
        override fun onPrimaryClick() {}
        override fun onSecondaryClick() {}
        override fun show() {}
        override fun hide() {}
    })

    override fun onDestroy() {
        serialCard.destroy()
        if (home?.get() === this) home = null
        super.onDestroy()
    }

    companion object {
        private var home: WeakReference<MainActivity>? = null

        /** The home page while it is alive, else null. */
        @JvmStatic
        fun alive(): MainActivity? = home?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
    }
}

package com.didi.unifylogin.entrance

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.didi.unifylogin.R
import com.peltelin.driver.Pages
import org.robolectric.shadows.ShadowLooper
import standin.Passport

/** Drives OneLoginActivity as a driver would; waits on the stand-in's answers. */
object LoginPages {
    fun open(intent: Intent): OneLoginActivity =
        Pages.start(OneLoginActivity::class.java, intent).get()

    fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    fun type(activity: OneLoginActivity, id: Int, text: String) =
        activity.findViewById<EditText>(id)!!.setText(text)

    fun visible(activity: OneLoginActivity, id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE

    fun error(activity: OneLoginActivity): String = activity.findViewById<TextView>(R.id.login_error)!!.text.toString()

    /** Asks for a code for the cell and types in the one the stand-in sent (the driver's SMS). */
    fun typeCode(activity: OneLoginActivity, cell: String) {
        val before = Passport.sentCode(cell)
        activity.findViewById<View>(R.id.login_get_code)!!.performClick()
        until("the code to $cell") { Passport.sentCode(cell) != null && Passport.sentCode(cell) != before }
        type(activity, R.id.login_code, Passport.sentCode(cell)!!)
    }

    fun submit(activity: OneLoginActivity) = activity.findViewById<View>(R.id.login_submit)!!.performClick()

    /** A first login of the cell: phone and code, then the password the passport asks for; the flow ends. */
    fun logIn(activity: OneLoginActivity, cell: String) {
        type(activity, R.id.login_phone, cell)
        typeCode(activity, cell)
        submit(activity)
        until("the password page") { visible(activity, R.id.login_password) }
        type(activity, R.id.login_password, "secret88")
        submit(activity)
        until("the end of the login") { activity.isFinishing }
    }
}

package com.peltelin.driver

import android.app.Activity
import android.content.Intent
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The pages (activities) a test starts, each ended when the test ends, last started first: a page left going hears the
 * later tests' broadcasts and takes their dialogs. A test class that starts pages holds it as its rule
 * (`@get:Rule val pages = Pages`).
 */
object Pages : ExternalResource() {
    private val started = mutableListOf<ActivityController<*>>()

    /** Starts the page (created, started, resumed), to be ended with the test. */
    @JvmStatic
    @JvmOverloads
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started.add(it) }

    public override fun after() {
        started.asReversed().forEach { it.close() }
        started.clear()
    }
}

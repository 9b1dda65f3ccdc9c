/*
 * Tracks each activity's latest lifecycle state in a sparse array keyed by the activity's hash
 * code, storing "className|state" strings. One callbacks object, registered by init, routes each
 * event into changeItem or removeItem. Those methods update the array and then notify every
 * observer with the whole array and a background flag, which is recomputed by scanning the array
 * on each event. Observers sit in a copy-on-write list, so adding or removing one during a
 * notification loop does not disturb that loop.
 */
package com.lorretro.libdynamic.hundredtwentyhwnex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray

object ActivityLifecycleManager {

    const val CREATE: String = "onActivityCreated"
    const val STARTED: String = "onActivityStarted"
    const val RESUMED: String = "onActivityResumed"
    const val PAUSED: String = "onActivityPaused"
    const val STOPPED: String = "onActivityStopped"
    const val SAVE: String = "onActivitySaveInstanceState"
    /**
     * Observers receive this live array itself, not a snapshot, so later events change what they
     * already hold.
     */
    private val stack: SparseArray<String> = SparseArray<String>()
    private val observers: MutableList<OnBackgroundObserver> = java.util.concurrent.CopyOnWriteArrayList()

    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        LifecycleCallbacks()

    private class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            changeItem(
                activity.hashCode(),
                activity.javaClass.name,
                CREATE
            )
        }

        override fun onActivityStarted(activity: Activity) {
            pushItem(
                activity.hashCode(),
                activity.javaClass.name,
                STARTED
            )
        }

        override fun onActivityResumed(activity: Activity) {
            pushItem(
                activity.hashCode(),
                activity.javaClass.name,
                RESUMED
            )
        }

        override fun onActivityPaused(activity: Activity) {
            // A finishing activity keeps its prior state, such as resumed, until
            // onActivityDestroyed removes its entry, so it still blocks the background flag.
            if (!activity.isFinishing) {
                pushItem(
                    activity.hashCode(),
                    activity.javaClass.name,
                    PAUSED
                )
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (!activity.isFinishing) {
                pushItem(
                    activity.hashCode(),
                    activity.javaClass.name,
                    STOPPED
                )
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            pushItem(
                activity.hashCode(),
                activity.javaClass.name,
                SAVE
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Once the last entry is removed, observers are told false, because an empty array
            // never counts as background.
            removeItem(activity.hashCode(), activity.javaClass.name)
        }
    }

    private fun changeItem(code: Int, className: String, state: String) {
        val data = "$className|$state"
        // put overwrites the old value for the same key, so each activity has one entry holding
        // only its newest state.
        stack.put(code, data)
        observers.forEach {
            it.onActivityChanged(stack, isBackground())
        }
    }

    private fun pushItem(code: Int, className: String, state: String) {
        changeItem(code, className, state)
    }

    private fun removeItem(code: Int, className: String) {
        stack.remove(code)
        observers.forEach {
            it.onActivityChanged(stack, isBackground())
        }
    }

    fun init(application: Application, observer: OnBackgroundObserver? = null) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

        observer?.let {
            registerObserver(it)
        }
    }

    // In background only when at least one activity is tracked and all of them are stopped.
    private fun isBackground(): Boolean {
        // Example: entries "A|onActivityStopped" and "B|onActivityResumed" give false at B. An
        // empty array gives false without looping.
        var isBackground = stack.size() != 0

        for (i in 0 until stack.size()) {
            val currentState = stack[stack.keyAt(i)]
            // A last state of onActivitySaveInstanceState does not end with the stopped suffix, so
            // that activity counts as not stopped.
            if (!currentState.endsWith(STOPPED)) {
                isBackground = false
                break
            }
        }

        return isBackground
    }

    private fun registerObserver(observer: OnBackgroundObserver) {
        // The check stops one observer from being added twice and then notified twice per event.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun unregisterObserver(application: Application, observer: OnBackgroundObserver? = null) {
        // This removes the shared callbacks for every observer, not only the one passed in, and
        // leaves the array with its last contents.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)

        observer?.let {
            observers.remove(it)
        }
    }
}

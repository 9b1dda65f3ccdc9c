/*
 * Receives the tracked activity-state array and the background flag after every change.
 */
package com.lorretro.libdynamic.hundredtwentyhwnex

import android.util.SparseArray

interface OnBackgroundObserver {
    fun onActivityChanged(stack: SparseArray<String>, isBackground: Boolean)
}

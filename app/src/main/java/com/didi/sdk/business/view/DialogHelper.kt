package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialog fragments, allowing state loss. */
class DialogHelper private constructor() {
    fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment, priority: Int) {
        fragmentManager.beginTransaction().add(dialog, dialog.javaClass.simpleName + priority).commitAllowingStateLoss()
    }

    companion object {
        private val instance = DialogHelper()

        @JvmStatic
        fun getInstance(): DialogHelper = instance
    }
}

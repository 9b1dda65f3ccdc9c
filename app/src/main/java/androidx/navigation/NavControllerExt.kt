/*
 * Finds the NavController of the view with the given id in this activity by delegating to
 * Navigation.
 */
package androidx.navigation

import android.app.Activity

/**
 * Kotlin扩展方法，支持通过Activity.findNavController(viewId)来获取navController
 */

inline fun Activity.findNavController(viewId: Int): NavController {
    return Navigation.findNavController(this, viewId)
}

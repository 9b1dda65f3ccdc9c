/*
 * Holds one shared string constant for the popup package.
 */
package com.peltelin.driver.home.banner.internal

internal const val TAG_FRAGMENT = "PopupFragment"

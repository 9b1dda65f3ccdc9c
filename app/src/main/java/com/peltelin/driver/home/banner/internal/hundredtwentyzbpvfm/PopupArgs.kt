/*
 * Bundle key under which newInstance stores the banner's Data.
 */
package com.peltelin.driver.home.banner.internal.hundredtwentyzbpvfm

internal const val KEY_DATA = "key_data"

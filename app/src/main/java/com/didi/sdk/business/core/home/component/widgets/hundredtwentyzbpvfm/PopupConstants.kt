/*
 * Holds the Bundle key under which popup banner data is stored as a fragment argument.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredtwentyzbpvfm

object PopupConstants {
    internal const val dataKey = "key_data"
}

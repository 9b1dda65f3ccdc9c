/*
 * Holds two constant string keys for tracking event parameters.
 */
package com.didi.sdk.foundation.omega

class TrackConstants {
    companion object {
        const val KEY_COMPANY_ID =  "company_id"
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"
    }
}

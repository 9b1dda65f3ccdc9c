/*
 * Holds one constant scheme prefix string, named unionPayScheme, for app URIs.
 */
package com.kf.universal.base.http.config

object AppSchemeConfig {
    const val unionPayScheme = "sampleapp://pay/"
}

/*
 * Callbacks telling whether a custom web view load finished or failed.
 */
package com.peltelin.driver.home.component.mainview.viewholder.webviewclient

interface OnCustomWebViewLoadListener {

    fun onLoadFinished()

    fun onLoadError()
}

/*
 * Service interface through which the host app supplies package download with logging, the
 * Application, an optional HTTP adapter and request values.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@com.didichuxing.foundation.service.annotation.Service
interface PkgDownloadProvider {
    fun getLogger(): Logger
    fun getApplication(): Application
    fun getHttpAdapter(): IHttpAdapter?
    fun getXenv(): String
    fun getToken(): String?
    fun getCityId(): String?
}

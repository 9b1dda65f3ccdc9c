package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@com.didichuxing.foundation.hundredtwentyydejbexd.hundredtwentyzbpvfm.hundredtwentyydejbexd_2
interface PkgDownloadProvider {
    fun getLogger(): Logger
    fun getApplication(): Application
    fun getHttpAdapter(): IHttpAdapter?
    fun getXenv(): String
    fun getToken(): String?
    fun getCityId(): String?
}

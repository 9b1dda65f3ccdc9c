/*
 * Packages one URL as a suspend function value; invoking it ignores the scope and returns
 * casperDownloadJS's Result for that URL.
 */
package com.didi.casper.core.loader

import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.download.casperDownloadJS
import kotlinx.coroutines.CoroutineScope

// 在协程中下载指定 url 的 JS
internal class DownloadJsCoroutine(private val url: String) : suspend (CoroutineScope) -> Result<CAResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<CAResponse> = casperDownloadJS(url)
}

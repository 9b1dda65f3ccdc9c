package com.didi.casper.core.business

import com.didi.casper.core.loader.CasperLoaderManager

/** 预下载请求：要提前下载的卡片地址 */
class CACasperPreviewRequestModel(val urls: List<String> = emptyList())

/** 卡片预下载：把请求中的卡片 JS 下载进缓存 */
object CasperPreviewDownloader {
    suspend fun download(requestBlock: () -> CACasperPreviewRequestModel) {
        requestBlock().urls.forEach { CasperLoaderManager.loadJS(it) }
    }
}

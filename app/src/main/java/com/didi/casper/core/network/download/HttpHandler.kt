/*
 * Declares the network contract: implementers supply request, while both deprecated download
 * overloads default to an empty successful CAResponse and need no override.
 */
package com.didi.casper.core.network.download

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse

/**
 * 网络处理接口
 */
interface HttpHandler {
    /**
     * 网络请求接口
     */
    suspend fun request(req: CARequest): Result<CAResponse>

    /**
     * 已经废弃，不需要业务实现
     */
    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    /**
     * Ignores req and returns a default-constructed CAResponse.
     */
    suspend fun download(req: CARequest): Result<CAResponse> {
        return Result.success(CAResponse())
    }

    /**
     * 已经废弃，不需要业务实现
     */
    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    /**
     * Uses the same default as the overload above; url is never read.
     */
    suspend fun download(url: String): Result<CAResponse> {
        return Result.success(CAResponse())
    }
}

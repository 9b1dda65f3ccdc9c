/*
 * Runs a list of interceptors in order, with each chain instance fixed to one position. proceed
 * builds the chain for the next index and passes it to the interceptor at the current index, which
 * either returns a resource or calls proceed on that chain.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog

class RealResourceChain(private val interceptors: List<WebResourceInterceptor>,
                        private val index: Int, private val request: ICacheRequest) : WebResourceInterceptor.Chain {


    private val TAG="RealResourceChain"

    override fun proceed(request: ICacheRequest): ICacheWebResource? {
        // Once every interceptor has passed the request on, null ends the walk.
        if (index >= interceptors.size) return null
        var chain =RealResourceChain(interceptors, index + 1, request)
        val interceptor = interceptors[index]
        FusionLog.log(TAG,"Chain--- "+interceptor.javaClass.name+" proceed start ...")
        var response = interceptor.intercept(chain)
        FusionLog.log(TAG,"Chain--- "+interceptor.javaClass.name+" proceed end ,response is null "+(response==null)+" ...")
        return response

    }

    override fun request(): ICacheRequest {
        return request
    }

}

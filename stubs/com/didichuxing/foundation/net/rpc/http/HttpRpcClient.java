/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.callback.RpcCallback;
import com.didiglobal.rabbit.core.TransPolicy;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** The HTTP client on OkHttp; RpcInterceptors run as OkHttp interceptors. */
public final class HttpRpcClient implements RpcClient<HttpRpcRequest, HttpRpcResponse> {
    private final OkHttpClient base;
    private final OkHttpClient client;

    /** Calls go through the app's rabbit interceptors (rid, headers, timing, the long link), put on the client. */
    public HttpRpcClient(OkHttpClient client) {
        this.base = client;
        this.client = TransPolicy.newClient(client.newBuilder());
    }

    public Builder newBuilder() {
        return new Builder(base.newBuilder());
    }

    @Override
    public Call<HttpRpcRequest, HttpRpcResponse> newCall(HttpRpcRequest request) {
        okhttp3.Call call = client.newCall(request.request);
        return new Call<HttpRpcRequest, HttpRpcResponse>() {
            @Override
            public HttpRpcResponse execute() throws IOException {
                return new HttpRpcResponse(call.execute());
            }

            @Override
            public void enqueue(RpcCallback<HttpRpcRequest, HttpRpcResponse> callback) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call c, IOException e) {
                        callback.onFailure(request, e);
                    }

                    @Override
                    public void onResponse(okhttp3.Call c, Response response) {
                        try (Response r = response) {
                            callback.onSuccess(new HttpRpcResponse(r));
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }

    public static final class Builder {
        private final OkHttpClient.Builder builder;

        Builder(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        @SuppressWarnings("unchecked")
        public Builder addInterceptor(RpcInterceptor interceptor) {
            if (interceptor == null) {
                return this;
            }
            builder.addInterceptor(chain -> ((HttpRpcResponse) interceptor.intercept(
                    new RpcInterceptor.RpcChain<HttpRpcRequest, HttpRpcResponse>() {
                        @Override
                        public HttpRpcRequest getRequest() {
                            return new HttpRpcRequest(chain.request());
                        }

                        @Override
                        public HttpRpcResponse proceed(HttpRpcRequest request) throws IOException {
                            return new HttpRpcResponse(chain.proceed(request.request));
                        }
                    })).response);
            return this;
        }

        /** Tries a call that failed with an IOException again, up to times more. */
        public Builder retry(int times) {
            builder.addInterceptor(chain -> {
                for (int n = 0; ; n++) {
                    try {
                        return chain.proceed(chain.request());
                    } catch (IOException e) {
                        if (n >= times) {
                            throw e;
                        }
                    }
                }
            });
            return this;
        }

        public Builder connectTimeout(long millis) {
            builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder readTimeout(long millis) {
            builder.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public HttpRpcClient build() {
            return new HttpRpcClient(builder.build());
        }
    }
}

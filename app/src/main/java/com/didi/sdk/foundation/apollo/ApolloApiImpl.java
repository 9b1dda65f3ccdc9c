/*
 * Registered as the ApolloApi service provider, it forwards setup and pause/resume calls to the
 * Apollo SDK and builds Toggle and Experiment objects. init must run first. It hands the SDK the
 * application context, store provider, user info delegate, namespace and server host, and wraps
 * the caller's request object in a RequestHandlerImpl.
 */
package com.didi.sdk.foundation.apollo;

import com.didi.sdk.business.api.ApolloApi;
import com.didi.sdk.business.api.ApolloParams;
import com.didi.sdk.foundation.apollo.hundredtwentyydejbexd.RequestHandlerImpl;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = ApolloApi.class)
public class ApolloApiImpl implements ApolloApi{

    @Override
    public void init(ApolloParams params) {
        // The application context is passed instead of the caller's context, so the SDK does not
        // hold onto the latter.
        Apollo.init(params.getContext().getApplicationContext());
        Apollo.setStoreProvider(params.getStoreProvider());
        Apollo.setUserInfoDelegate(params.getUserInfoDelegate());
        Apollo.configure(params.getNamespace(), params.getServerHost());
        Apollo.setRequestHandler(new RequestHandlerImpl(params.getRequest()));
    }

    @Override
    public void pause() {
        Apollo.pause();
    }

    @Override
    public void resume() {
        Apollo.resume();
    }

    @Override
    public Toggle createToggle(String toggleName) {
        // The overloads without a defaultOff argument pass false for it.
        return new Toggle(toggleName, false);
    }

    @Override
    public Toggle createToggle(String toggleName, boolean defaultOff) {
        return new Toggle(toggleName, defaultOff);
    }

    @Override
    public Experiment createExperiment(String experimentName, ExperimentListener listener) {
        return new Experiment(experimentName, false, listener);
    }

    @Override
    public Experiment createExperiment(String experimentName, boolean defaultOff, ExperimentListener listener) {
        return new Experiment(experimentName, defaultOff, listener);
    }
}

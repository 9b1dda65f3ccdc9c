package com.didi.sdk.business.api;

import android.app.Application;

/** The tracking's settings: the app, the tracking hosts, and the app's parameters every event carries. */
public final class OmegaConfig {
    final Application application;
    final String masHost;
    final String omegaHost;
    final ParamsProvider paramsProvider;

    private OmegaConfig(Builder builder) {
        application = builder.application;
        masHost = builder.masHost;
        omegaHost = builder.omegaHost;
        paramsProvider = builder.paramsProvider;
    }

    public interface ParamsProvider {
        String getVirtualPackageName();

        String getPackageName();

        String getCompanyId();

        String getExtraInfo();
    }

    public static final class Builder {
        private Application application;
        private String masHost;
        private String omegaHost;
        private ParamsProvider paramsProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setMasHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder setOmegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        public OmegaConfig build() {
            return new OmegaConfig(this);
        }
    }
}

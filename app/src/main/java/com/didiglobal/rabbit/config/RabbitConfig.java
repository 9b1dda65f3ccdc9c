package com.didiglobal.rabbit.config;

import com.didiglobal.rabbit.hundredtwentyzbpvfm.Config;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.Identifiable;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.PushChannel;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.Recorder;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.UrlFilter;

import java.security.SecureRandom;

import okhttp3.Dns;

/** What the interceptors read of the app's rabbit Config, and this process's rid seed. */
public final class RabbitConfig {
    private final Config config;
    private final RidSource ridSource = new RidSource(Integer.toHexString(new SecureRandom().nextInt()));

    public RabbitConfig(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    /** The long link. */
    public PushChannel getPush() {
        return config.getPushChannel();
    }

    public UrlFilter getUrlFilter() {
        return config.getUrlFilter();
    }

    /** The id provider of the config: the city the app is in. */
    public Identifiable getCity() {
        return config.getIdentifiable();
    }

    public RidSource getRidSource() {
        return ridSource;
    }

    public Recorder getRecorder() {
        return config.getRecorder();
    }

    /** HTTP DNS is on when the config resolves by a Dns of its own (HttpDns.init's). */
    public boolean isHttpDnsEnabled() {
        return config.getDns() != Dns.SYSTEM;
    }

    /** The seed the request ids of this process start with. */
    public static final class RidSource {
        public final String seed;

        RidSource(String seed) {
            this.seed = seed;
        }
    }
}

/*
 * Replacement for the HTTP DNS library (com.didiglobal.lolly), over InetAddress and OkHttp: answers a host from
 * the batch lookup the app gives it (kept for its TTL), else throws, so that the caller falls back to the system.
 */
package com.didiglobal.lolly.config;

import com.didiglobal.lolly.db.DBCacheType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Downgrading to the system DNS after a failed request is allowed unless set off. The backup hosts, IPv6
 * weights, database cache, TTL extension and buffering are taken and not used: this replacement has none of them.
 */
public final class LollyConfig {
    private boolean enabled = true;
    private List<String> preferredHosts = new ArrayList<>();
    private int minTtl;
    private boolean downgrade = true;

    public boolean isEnabled() {
        return enabled;
    }

    public List<String> getPreferredHosts() {
        return preferredHosts;
    }

    public int getMinTtl() {
        return minTtl;
    }

    public boolean isDowngrade() {
        return downgrade;
    }

    public static final class Builder {
        private final LollyConfig config = new LollyConfig();

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder setPreferredHosts(List<String> hosts) {
            config.preferredHosts = hosts == null ? new ArrayList<>() : hosts;
            return this;
        }

        public Builder setBackupHosts(List<String> hosts) {
            return this;
        }

        public Builder setIpv6Weights(Map<String, Float> weights) {
            return this;
        }

        public Builder setMinTtl(int minTtl) {
            config.minTtl = minTtl;
            return this;
        }

        public Builder setCacheType(DBCacheType type) {
            return this;
        }

        public Builder setExtendTtl(boolean extendTtl) {
            return this;
        }

        public Builder setDowngrade(boolean downgrade) {
            config.downgrade = downgrade;
            return this;
        }

        public Builder setBufferTime(int bufferTime) {
            return this;
        }

        public Builder setBufferCount(int bufferCount) {
            return this;
        }

        public LollyConfig build() {
            return config;
        }
    }
}

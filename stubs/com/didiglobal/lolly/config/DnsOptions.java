/*
 * Replacement for the HTTP DNS library (com.didiglobal.lolly), over InetAddress and OkHttp: answers a host from
 * the batch lookup the app gives it (kept for its TTL), else throws, so that the caller falls back to the system.
 */
package com.didiglobal.lolly.config;

public final class DnsOptions {
    public final LollyConfig config;
    public final BatchResolver.Query batchQuery;
    public final Statistics.Tracker tracker;

    private DnsOptions(Builder builder) {
        config = builder.config;
        batchQuery = builder.batchQuery;
        tracker = builder.tracker;
    }

    public static final class Builder {
        private LollyConfig config = new LollyConfig.Builder().build();
        private BatchResolver.Query batchQuery;
        private Statistics.Tracker tracker;

        public Builder setConfig(LollyConfig config) {
            this.config = config;
            return this;
        }

        public Builder setBatchQuery(BatchResolver.Query batchQuery) {
            this.batchQuery = batchQuery;
            return this;
        }

        public Builder setTracker(Statistics.Tracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public DnsOptions build() {
            return new DnsOptions(this);
        }
    }
}

/*
 * Plain stand-in for the Hebe finance SDK (month pay): the params of a month pay.
 */
package com.xiaojukeji.finance.hebe;

public final class HebePayKfParams {
    public final String uid;
    public final String orderId;

    private HebePayKfParams(Builder builder) {
        uid = builder.uid;
        orderId = builder.orderId;
    }

    public static final class Builder {
        private final String uid;
        private final String orderId;

        public Builder(String uid, String orderId, String bizInfo, long actualAmount) {
            this.uid = uid;
            this.orderId = orderId;
        }

        public Builder setUtmSource(String value) {
            return this;
        }

        public Builder setUtmMedium(String value) {
            return this;
        }

        public Builder setUtmCampaign(String value) {
            return this;
        }

        public Builder setUtmContent(String value) {
            return this;
        }

        public Builder setChannelId(String value) {
            return this;
        }

        public Builder setContractInfo(String value) {
            return this;
        }

        public HebePayKfParams build() {
            return new HebePayKfParams(this);
        }
    }
}

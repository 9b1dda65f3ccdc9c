/*
 * Plain stand-in (com.didi.sdk.messagecenter, the vendor push centre): a vendor push message, its body a JSON text.
 */
package com.didi.sdk.messagecenter.model;

public class ExternalMessage<T> {
    public final String body;

    public ExternalMessage(String body) {
        this.body = body;
    }

    /** Handles the vendor messages of a channel; by default a pass-through message shows as the vendor shows it. */
    public abstract static class Handler {
        public final String channelId;

        protected Handler(String channelId) {
            this.channelId = channelId;
        }

        public void onPassThroughMessageArrive(ExternalMessage<?> message) {
        }

        public void onMessageClick(ExternalMessage<?> message) {
        }
    }
}

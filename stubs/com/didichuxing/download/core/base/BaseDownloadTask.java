/*
 * Replacement for the outside download library (com.didichuxing.download.core): downloads over OkHttp into the
 * app's cache, with progress and the result on the downloading thread.
 */
package com.didichuxing.download.core.base;

public class BaseDownloadTask {
    public final String url;
    public final String md5;
    public final int maxProgress;
    public final DownloadCallback listener;

    private BaseDownloadTask(Builder builder) {
        url = builder.url;
        md5 = builder.md5;
        maxProgress = builder.maxProgress;
        listener = builder.listener;
    }

    public static class Builder {
        private String url;
        private String md5;
        private int maxProgress = 100;
        private DownloadCallback listener;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
            return this;
        }

        public Builder setListener(DownloadCallback listener) {
            this.listener = listener;
            return this;
        }

        public BaseDownloadTask build() {
            return new BaseDownloadTask(this);
        }
    }
}

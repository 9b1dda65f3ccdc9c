package com.didi.sdk.business.api;

/** A page of a web host that H5Router opens: the host plus the request's query. */
public final class H5Page {
    private H5Page() {
    }

    public static final class H5Request {
        private final String query;

        private H5Request(String query) {
            this.query = query;
        }

        /** The host's URL with the query added. */
        public String toUrl(String host) {
            if (query == null || query.isEmpty()) {
                return host;
            }
            return host + (host.contains("?") ? "&" : "?") + query;
        }

        public static final class Builder {
            private String query;

            public Builder setQuery(String query) {
                this.query = query;
                return this;
            }

            public H5Request build() {
                return new H5Request(query);
            }
        }
    }
}

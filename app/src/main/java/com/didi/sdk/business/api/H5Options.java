package com.didi.sdk.business.api;

/** How H5Router opens a page. */
public final class H5Options {
    private H5Options() {
    }

    public static final class Params {
        private final int flag;

        private Params(int flag) {
            this.flag = flag;
        }

        /** Flags the web container is asked for (0: none). */
        public int getFlag() {
            return flag;
        }

        public static final class Builder {
            private int flag;

            public Builder setFlag(int flag) {
                this.flag = flag;
                return this;
            }

            public Params build() {
                return new Params(flag);
            }
        }
    }
}

package com.didi.sdk.foundation.tools;

/** The flag of the flow the app is in (e.g. 16 while a broadcast order is shown). */
public final class FlowConfig {
    private static final FlowConfig INSTANCE = new FlowConfig();
    private volatile int flag;

    public static FlowConfig getInstance() {
        return INSTANCE;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}

package com.didi.sdk.constant;

public interface ConstantListener {
    /** Ids of the businesses a store's cache directory name may start with. */
    String[] getBusinessIds();
}

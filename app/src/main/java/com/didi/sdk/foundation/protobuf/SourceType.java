package com.didi.sdk.foundation.protobuf;

/** The product a driver client reports as. */
public enum SourceType {
    SourceTypeHonghu
}

package com.didichuxing.tracklib;

public enum AppSource {
    DRIVER,
    DIDI_HITCHHIKING
}

package com.didichuxing.tracklib.checker;

public enum ConfigType {
    ACCELERATION,
    JOLT
}

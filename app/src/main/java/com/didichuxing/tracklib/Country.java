package com.didichuxing.tracklib;

public enum Country {
    CHINA("CN");

    private final String code;

    Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

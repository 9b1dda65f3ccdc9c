package com.didi.sdk.constant;

public class ConstantHolder {
    private static final ConstantHolder INSTANCE = new ConstantHolder();

    private ConstantListener constantListener;

    public static ConstantHolder getInstance() {
        return INSTANCE;
    }

    public ConstantListener getConstantListener() {
        return constantListener;
    }

    public void setConstantListener(ConstantListener constantListener) {
        this.constantListener = constantListener;
    }
}

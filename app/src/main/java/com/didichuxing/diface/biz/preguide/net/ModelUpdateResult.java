package com.didichuxing.diface.biz.preguide.net;

/** The model update answer: whether the models on the device are to be replaced, and from where. */
public class ModelUpdateResult {
    public boolean update;
    public String url;
}

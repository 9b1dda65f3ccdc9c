package com.didichuxing.diface.utils.http;

import java.io.Serializable;

/** An answer of the face service gateway: its own code and message (200: the call reached the service). */
public class BaseResult implements Serializable {
    public int apiCode;
    public String apiMsg;
}

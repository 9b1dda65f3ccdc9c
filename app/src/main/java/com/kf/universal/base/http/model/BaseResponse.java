package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/** The pay server's answer: errno 0 and its data, or an error. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}

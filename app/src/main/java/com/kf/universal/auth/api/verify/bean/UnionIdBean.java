package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

/** The union id a WeChat mini-program code names. */
public class UnionIdBean {
    public int errno;
    public String errmsg;
    @SerializedName("union_id")
    public String unionId;
}

package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;
import com.kf.universal.pay.biz.model.UniversalPayItemModel;

import java.util.List;

/** The pay channels the payer may verify or pay with. */
public class VerifyBean {
    public int errno;
    public String errmsg;
    @SerializedName("channel_list")
    public List<UniversalPayItemModel> channelList;
}

package com.kf.universal.pay.biz.model;

import com.google.gson.annotations.SerializedName;

/** A pay channel of the cashier's list. */
public class UniversalPayItemModel {
    @SerializedName("channel_id")
    public int id;
    public String name;
    @SerializedName("icon_url")
    public String iconURL;
    @SerializedName("selected")
    public int selected;

    /** 1 when the channel is the one chosen. */
    public int selectState() {
        return selected;
    }
}

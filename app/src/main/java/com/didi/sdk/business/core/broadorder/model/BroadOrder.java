package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A broadcast order: what its push names, filled in by the pull (dPullOrder). */
public class BroadOrder implements Serializable {
    @SerializedName("oid")
    public String mOid;
    @SerializedName("push_token")
    public String mPushToken;
    @SerializedName("play_txt")
    public String mPlayTxt;
    /** 1 plays the order's text aloud. */
    @SerializedName("is_play_tts")
    public int mIsPlayTts = 1;
    @SerializedName("pull_type")
    public int mPullType;
    @SerializedName("is_assign")
    public int mIsAssign;
    /** 0 a real-time order, 1 a booked one. */
    @SerializedName("input_type")
    public int mInputType;
    /** 4 a serial order (taken while another trip runs). */
    @SerializedName("order_type")
    public int mOrderType;
    @SerializedName("passenger_id")
    public String mPassengerId;
    @SerializedName("trip_type")
    public int mTripType;
    @SerializedName("end_off_scene")
    public int mEndOffScene;
    @SerializedName("intercept_page_info")
    public DialogServiceProvider.DialogInfo mInterceptPageInfo;
    public boolean isFromHhOrderSelector;
    /** 1: the order may show only on the pages PageRegistry allows. */
    @SerializedName("is_page_limited")
    public int mIsPageLimited;
    /** Seconds the driver has to decide, and what the countdown says. */
    @SerializedName("t_wait")
    public int mTWait;
    @SerializedName("t_wait_desc")
    public String mTWaitDesc;

    /** What is spoken when the serial order is taken. */
    @SerializedName("confirm_play_txt")
    public String mConfirmPlayTxt;
    /** The serial order card: its category icon, top tag, price, labels and the right-hand information. */
    @SerializedName("serial_category_icon")
    public String serialOrderCategoryIcon;
    @SerializedName("tag_info")
    public TagInfo tagInfo;
    @SerializedName("tag_entities")
    public java.util.List<BroadOrderTag> tagEntities;
    @SerializedName("right_info")
    public java.util.List<BroadOrderTag> rightInfo;
    /** 1: the price is a fixed one. */
    @SerializedName("price_type")
    public int mPriceType;
    @SerializedName("price_info")
    public String mPriceInfo;

    public static class TagInfo implements Serializable {
        @SerializedName("tag_icon_url")
        public String tagIconUrl;
    }

    public String getOrderID() {
        return mOid;
    }

    public int getOrderType() {
        return mOrderType;
    }

    public String getOrderId() {
        return mOid;
    }

    public String orderId() {
        return mOid;
    }

    public String getPushToken() {
        return mPushToken;
    }

    public int getPullType() {
        return mPullType;
    }

    public int getAssignFlag() {
        return mIsAssign;
    }

    public boolean isAssignOrder() {
        return mIsAssign == 1;
    }

    public boolean isRealTime() {
        return mInputType == 0;
    }

    public boolean shouldPlayTts() {
        return mIsPlayTts == 1;
    }

    public boolean isPageLimited() {
        return mIsPageLimited == 1;
    }

    public boolean isSerialOrder() {
        return mOrderType == 4;
    }

    public String passengerId() {
        return mPassengerId;
    }

    public int tripType() {
        return mTripType;
    }
}

package com.didi.sdk.business.core.broadorder.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The grabbed order handed to the serving flow: its id, push token and order type. */
public class TopSpeedInfo implements Parcelable {
    public final String oid;
    public final String pushToken;
    public final int orderType;

    public TopSpeedInfo(String oid, String pushToken, int orderType) {
        this.oid = oid;
        this.pushToken = pushToken;
        this.orderType = orderType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oid);
        dest.writeString(pushToken);
        dest.writeInt(orderType);
    }

    public static final Creator<TopSpeedInfo> CREATOR = new Creator<TopSpeedInfo>() {
        @Override
        public TopSpeedInfo createFromParcel(Parcel in) {
            return new TopSpeedInfo(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public TopSpeedInfo[] newArray(int size) {
            return new TopSpeedInfo[size];
        }
    };
}

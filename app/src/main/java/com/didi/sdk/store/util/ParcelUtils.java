package com.didi.sdk.store.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    public static byte[] toBytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}

/*
 * Gson model for the update-check response: the "data" object holds the offered version, the force
 * flag, the two button labels, the title, the message, the download URL and an MD5.
 */
package com.peltelin.driver.other.upgrade;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

public class NAppUpdateResponse extends BaseNetResponse {
    @SerializedName("data")
    public UpdateInfo mData;

    /**
     * A non-static inner class, so each instance is tied to an enclosing response; Gson creates it
     * while parsing "data".
     */
    public class UpdateInfo {
        @SerializedName("version")
        public String mVersion;

        /**
         * Sent by the server as an integer; the code here assigns no meaning to its values.
         */
        @SerializedName("is_force")
        public int mIsForce;

        @SerializedName("update_btn")
        public String mUpdateBtn;

        @SerializedName("ignore_btn")
        public String mIgnoreBtn;

        @SerializedName("update_title")
        public String mUpdateTitle;

        @SerializedName("update_msg")
        public String mUpdateMsg;

        @SerializedName("update_url")
        public String mUpdateurl;

        /** The MD5 of the APK at mUpdateurl, which the download checks. */
        @SerializedName("md5")
        public String mMd5;
    }
}

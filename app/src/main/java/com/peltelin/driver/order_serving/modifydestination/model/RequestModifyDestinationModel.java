package com.peltelin.driver.order_serving.modifydestination.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The passenger's request to change the destination of an order: what the driver is asked, and for how long. */
public class RequestModifyDestinationModel implements Serializable {
    @SerializedName("oid")
    public String oid;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    /** Seconds the driver has to answer. */
    @SerializedName("count_down")
    public int countDown;
    @SerializedName("buttons")
    public ArrayList<InterceptDialogButtonInfo> buttons;

    /** An answer button: the highlighted one agrees; the one counting down answers when the time is up. */
    public static class InterceptDialogButtonInfo implements Serializable {
        @SerializedName("text")
        public String text;
        @SerializedName("is_highlight")
        public boolean is_highlight;
        @SerializedName("show_count_down")
        public boolean show_count_down;
    }
}

/*
 * Models the JSON body of a trip list reply, which Gson maps onto nested public fields through the
 * SerializedName keys. The data object holds serial status texts, an order list and an offline
 * operation. The other block holds a title and its own operations. Each order entry also acts as
 * the order description for the IM service, answering its getters from its own detail and
 * passenger fields, the cached order record and the driver session. An operation's alert counts
 * only when it is present and its type is nonzero.
 */
package com.peltelin.driver.order_serving.traveldetail.model;

import android.text.TextUtils;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.R;
import com.peltelin.driver.app.ConfigCenter;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NTripInfoResponse  extends BaseNetResponse implements Serializable {


    /**
     * The JSON key data fills travel_list; the Java name differs from the key, so the annotation
     * is the only link between them.
     */
    @SerializedName("data")
    public TravelDetail travel_list;

    @SerializedName("other")
    public OtherInfo other;

    /**
     * Separate from the data block; it carries a title and a second operation list at the top
     * level of the reply.
     */
    public static class OtherInfo implements Serializable {
        @SerializedName("title")
        public String title;

        @SerializedName("operations")
        public List<Operation> operations;
    }




    public static class TravelDetail implements Serializable {

        @SerializedName("serial_info")
        public SerialInfo serial_info;

        // 列表信息
        @SerializedName("order_list")
        public ArrayList<OrderInfo> order_list;

        /**
         * A single operation rather than a list, so only one offline action can be described here.
         */
        @SerializedName("set_offline")
        public Operation set_offline;

    }

    public static class SerialInfo implements Serializable {

        @SerializedName("online_text")
        public String online_text;

        @SerializedName("offline_text")
        public String offline_text;

        @SerializedName("explain_text")
        public String explain_text;

        /**
         * Kept as a raw int, so an absent key leaves it at 0.
         */
        @SerializedName("show_button")
        public int show_button;
    }

    /**
     * Most getters derive their answers from order_detail and passenger, and fall back to fixed
     * values when those objects are missing.
     */
    public static class OrderInfo implements Serializable, IMServiceProvider.IMOrderInfo {

        @SerializedName("order_detail")
        public OrderDetail order_detail;

        @SerializedName("im_passenger_id")
        public long im_passenger_id;

        @SerializedName("im_key")
        public String imSecretKey;

        @SerializedName("im_product_id")
        public int imProductId;

        @SerializedName("passenger")
        public PassengerInfo passenger;

        @SerializedName("operations")
        public List<Operation> operations;


        /* 拨打电话限制状态 */
        @SerializedName("phone_control")
        public IMServiceProvider.ContactBtnControlInfo phoneControlInfo;

        /* 发送信息限制状态 */
        @SerializedName("im_control")
        public IMServiceProvider.ContactBtnControlInfo imControlInfo;

        @Override
        public String getOrderId() {
            // An absent detail gives an empty id, so getBusinessType then looks up the cache with
            // an empty key.
            return order_detail != null ? order_detail.oid : "";
        }

        @Override
        public int getBusinessType() {

            // The business type comes from OrderCache rather than from bussines_id, and it is 0
            // when the cache has no record for this id.
            NOrderInfo info = OrderCache.getInstance().getOrderInfo(getOrderId());
            return info != null ? info.getBusinessType() : 0;
        }

        @Override
        public int getOrderStatus() {
            // An absent detail reports the fixed status 12 rather than 0.
            return order_detail != null ? order_detail.status : 12;
        }

        @Override
        public long getDriverUid() {
            String uid = DriverInfoService.getInstance().getUid();
            // A null or empty uid yields 0; any other non-numeric uid makes parseLong throw
            // NumberFormatException.
            return TextUtils.isEmpty(uid) ? 0 : Long.parseLong(uid);
        }

        @Override
        public String getDriverToken() {
            return DriverInfoService.getInstance().getToken();
        }

        @Override
        public long getPassengerImId() {
            return im_passenger_id;
        }

        @Override
        public String getPassengerName() {
            // The default text is used only when passenger is null; a passenger with a null
            // nickname passes null through unchanged.
            String rawName = passenger != null ? passenger.nickname : "乘客";
            // Curly braces are stripped anywhere in the name, e.g. "{abc}" becomes "abc".
            return !TextUtils.isEmpty(rawName) ? rawName.replace("{", "").replace("}", "") : rawName;
        }

        @Override
        public String getPassengerAvatar() {
            return passenger != null ? passenger.headpic : "";
        }

        @Override
        public String getExtraData() {
            // Always null, so no extra payload is supplied to the IM side.
            return null;
        }

        @Override
        public int getProductId() {
            return imProductId;
        }

        @Override
        public String getSecretKey() {
            return imSecretKey;
        }

        @Override
        public String getArea() {
            return order_detail != null ? order_detail.area : "";
        }

        @Override
        public String getCarLevel() {
            return order_detail != null ? order_detail.strive_car_level : "";
        }

        @Override
        public int getTextBackgroundRes() {
            return R.drawable.hh_main_im_text_bg;
        }

        @Override
        public String getMainColor() {
            // Both colors are read from ConfigCenter on each call, so they follow the current
            // configuration rather than a value stored in the response.
            return ConfigCenter.getMainColorStr();
        }

        @Override
        public String getFirstColor() {
            return ConfigCenter.getFirstColorStr();
        }


    }

    public static class OrderDetail implements Serializable {

        @SerializedName("oid")
        public String oid;

        /**
         * getBusinessType does not read this field.
         */
        @SerializedName("business_id")
        public int bussines_id;

        @SerializedName("from")
        public String from;

        @SerializedName("to")
        public String to;

        /**
         * Holds the descriptive text from passenger_count_desc, not a numeric count.
         */
        @SerializedName("passenger_count_desc")
        public String passenger_count;

        @SerializedName("sid")
        public int sid;

        @SerializedName("status")
        public int status;

        @SerializedName("status_title")
        public String statusTitle;

        /**
         * Kept as the server's display string, so no price arithmetic happens here.
         */
        @SerializedName("driver_display_price")
        public String displayPrice;

        @SerializedName("area")
        public String area;

        @SerializedName("strive_car_level")
        public String strive_car_level;

    }


    public static class PassengerInfo implements Serializable {


        @SerializedName("passenger_id")
        public long passenger_id;

        @SerializedName("star")
        public String star;

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("headpic")
        public String headpic;
    }



    public static class Operation implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String subTitle;

        @SerializedName("url")
        public String url;

        @SerializedName("icon_url")
        public String icon;

        @SerializedName("alert")
        public OperationAlert alert;

        /**
         * Only the question id is mapped from extra_info; any other keys in that object are
         * dropped.
         */
        @SerializedName("extra_info")
        public DrunkReportInfo2 extraInfo;

        /**
         * disabled and disabledTips arrive together; the tips text comes from the key
         * disabled_title.
         */
        @SerializedName("disabled")
        public boolean disabled;

        @SerializedName("disabled_title")
        public String disabledTips;

        /**
         * An int of remaining time as sent by the server; an absent key leaves it at 0.
         */
        @SerializedName("countdown_left_time")
        public int countdownLeftTime;

        @SerializedName("event_id")
        public String event_id;

        @SerializedName("page_type")
        public int page_type;

        /**
         * Returns false for a null alert or type 0; for example, type 3 gives true.
         */
        public boolean hasAlert() {
            return alert != null && alert.type != OperationAlert.TYPE_0;
        }

        public static class DrunkReportInfo2 implements Serializable {
            @SerializedName("question_id")
            public String drunkReportQuestionId;
        }
    }


    /**
     * TYPE_0 is the only constant read in this file; hasAlert treats it as "no alert".
     */
    public static class OperationAlert implements Serializable {
        public static final int TYPE_4 = 4;
        public static final int TYPE_3 = 3;
        public static final int TYPE_2 = 2;
        public static final int TYPE_1 = 1;
        public static final int TYPE_0 = 0;

        @SerializedName("type")
        public int type;

        @SerializedName("msg")
        public String msg;

        @SerializedName("tts")
        public String tts;

        @SerializedName("btn_submit")
        public String btn_submit;

        @SerializedName("btn_cancel")
        public String btn_cancel;

        @SerializedName("submit_url")
        public String submit_url;

        @SerializedName("interrupt_url")
        public String interrupt_url;

        /**
         * Dialog data in the shape DialogServiceProvider expects, passed through without any
         * processing here.
         */
        @SerializedName("hook_info")
        public DialogServiceProvider.DialogInfo hook_info;
    }


}

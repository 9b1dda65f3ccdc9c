/*
 * Lets a hybrid web page return its choices to the native activity that hosts it. Each JS-callable
 * method packs data into an Intent, sets it as the activity's RESULT_OK result and finishes the
 * activity, so the caller reads it in its activity result. The two coupon methods store their
 * values in shared fields before finishWithResult reads them. No method calls its callback.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

/**
 * 支付相关 HybridModule
 *
 */
public class PayHybridModule extends BaseHybridModule {
    private final String TAG = PayHybridModule.class.getSimpleName();

    public PayHybridModule(HybridableContainer container) {
        super(container);
    }

    /**
     * Set only by selectedCoupon and starts at 0, so a cancel after a selection still reports the
     * earlier value.
     */
    private int selectBestCombination = 0;

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    @JsInterface("selectedCoupon")
    public void selectedCoupon(JSONObject params, CallbackFunction callback) {
        // optString gives "" when coupon_id is absent, which the caller cannot tell apart from a
        // cancel.
        mTicketId = params.optString("coupon_id");
        // optInt gives 0 when the key is missing or not numeric.
        selectBestCombination = params.optInt("select_best_combination");
        finishWithResult();
    }

    @JsInterface("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject params, CallbackFunction callback) {
        mTicketId = "";
        finishWithResult();
    }

    /**
     * 返回选择的大车劲选项
     */
    @JsInterface("selectDeduction")
    public void selectDeduction(JSONObject params, CallbackFunction callback) {

        Intent intent = new Intent();
        // Sends the whole params object as JSON text, so the receiver must parse it.
        intent.putExtra("param_change_dachejin", params.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    /**
     * 大车劲选项刷新支付信息
     */
    @JsInterface("refreshPayInfo")
    public void refreshPayInfo(JSONObject params, CallbackFunction callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    /**
     * Coupon id read by finishWithResult; it stays null until a coupon method sets it.
     */
    private String mTicketId;

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}

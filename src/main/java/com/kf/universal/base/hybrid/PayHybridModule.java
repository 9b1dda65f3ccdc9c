package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.hundredtwentyhwnex;
import com.didi.onehybrid.jsbridge.hundredtwentymowojvzg;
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

    private int selectBestCombination = 0;

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    @hundredtwentymowojvzg(hundredtwentyzbpvfm = "selectedCoupon")
    public void selectedCoupon(JSONObject params, hundredtwentyhwnex callback) {
        mTicketId = params.optString("coupon_id");
        selectBestCombination = params.optInt("select_best_combination");
        finishWithResult();
    }

    @hundredtwentymowojvzg(hundredtwentyzbpvfm = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject params, hundredtwentyhwnex callback) {
        mTicketId = "";
        finishWithResult();
    }

    /**
     * 返回选择的大车劲选项
     */
    @hundredtwentymowojvzg(hundredtwentyzbpvfm = "selectDeduction")
    public void selectDeduction(JSONObject params, hundredtwentyhwnex callback) {

        Intent intent = new Intent();
        intent.putExtra("param_change_dachejin", params.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    /**
     * 大车劲选项刷新支付信息
     */
    @hundredtwentymowojvzg(hundredtwentyzbpvfm = "refreshPayInfo")
    public void refreshPayInfo(JSONObject params, hundredtwentyhwnex callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    private String mTicketId;

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}

/*
 * Holds the string constants for analytics tracking: event ids in EventNames and parameter map
 * keys in ParamKeys. TrackUtil.trackEvent takes an event id plus a map keyed by these strings and
 * forwards both to OmegaSDK.trackEvent. Only the string values are reported, so a field can be
 * renamed freely, but changing a value changes what the backend receives.
 */
package com.kf.universal.base.track;

public class TrackConstants {

    /**
     * Event ids passed as the first argument of TrackUtil.trackEvent. Each field name is a
     * camel-case form of its string, and the strings mix a kf_ or fin_pay_ prefix with camel-case
     * segments such as prePay, which must be kept exactly as written.
     */
    public static class EventNames {
        public static final String finPayXzyfCashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String kfBubblePrePayOkCk = "kf_bubble_prePay_ok_ck";
        public static final String kfBubblePrePayItemCk = "kf_bubble_prePay_item_ck";
        public static final String kfPayBillSw = "kf_pay_bill_sw";
        public static final String kfPayEconomicCardSw = "kf_pay_economic_card_sw";
        public static final String kfBubblePrePaySw = "kf_bubble_prePay_sw";
        public static final String kfPayPayWayCk = "kf_pay_payWay_ck";
        public static final String kfPayGoodsTagSw = "kf_pay_goods_tag_sw";
        public static final String finPayXzyfCashierSw = "fin_pay_xzyf_cashier_sw";
        public static final String kfPayPageBillRefundCk = "kf_pay_page_bill_refund_ck";
        public static final String kfBubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";
        public static final String finPayXzyfCashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
        public static final String kfBubblePayWayOkCk = "kf_bubble_payWay_ok_ck";
        public static final String kfPayFeewarningCk = "kf_pay_feewarning_ck";
        public static final String kfPayPayItSuccessSw = "kf_pay_payIt_success_sw";
        public static final String kfPayEconomicCardButtonCk = "kf_pay_economic_card_button_ck";
        public static final String kfEndPriceExplainSw = "kf_end_price_explain_sw";
        public static final String kfEndPriceQuestionsSw = "kf_end_price_questions_sw";
        /**
         * Unlike every other id in this group, this value does not end in _sw or _ck.
         */
        public static final String kfPayDefaultChannel = "kf_pay_default_channel";
        public static final String kfEndPriceQuestionsCk = "kf_end_price_questions_ck";
        public static final String kfPayPageBillCk = "kf_pay_page_bill_ck";
        public static final String kfPayFeewarningSw = "kf_pay_feewarning_sw";
        public static final String kfEndPriceExplainCk = "kf_end_price_explain_ck";
        public static final String kfBubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";
        public static final String finPayXzyfCashierContractCk = "fin_pay_xzyf_cashier_contract_ck";
        public static final String kfPayPayItCk = "kf_pay_payIt_ck";
        public static final String kfPayGoodsIconCk = "kf_pay_goods_icon_ck";
        public static final String kfBubblePayWayItemCk = "kf_bubble_payWay_item_ck";
        public static final String kfBubblePayWaySw = "kf_bubble_payWay_sw";
    }

    /**
     * Keys for the params map of TrackUtil.trackEvent. Whenever pay params are present, TrackUtil
     * writes businessId, orderId, orderStatus, carLevel and source itself, replacing any value a
     * caller put under those keys. Every other key here is sent only if a caller supplies it.
     */
    public static class ParamKeys {
        public static final String feeTipType = "fee_tip_type";
        public static final String orderStatus = "order_status";
        public static final String defaultCheckbox = "default_checkbox";
        public static final String billStatus = "bill_status";
        public static final String orderId = "order_id";
        public static final String contractName = "contract_name";
        public static final String skuId = "sku_id";
        public static final String realnameName = "realname_name";
        public static final String scene = "scene";
        public static final String detailId = "detail_id";
        public static final String businessId = "business_id";
        /**
         * For prepay orders TrackUtil writes the constant 1 under this key, not the params' own
         * source value.
         */
        public static final String source = "source";
        public static final String title = "title";
        public static final String realnameStatus = "realname_status";
        public static final String payModel = "pay_model";
        public static final String status = "status";
        public static final String isFullScreen = "is_full_screen";
        public static final String type = "type";
        /**
         * The reported key is "carlevel" without an underscore, even though the field name is
         * camel-case.
         */
        public static final String carLevel = "carlevel";
        public static final String authorizationStatus = "authorization_status";
        public static final String cashShowStatus = "cash_show_status";
        public static final String skuType = "sku_type";
        public static final String payChannel = "pay_channel";
        public static final String payType = "pay_type";
    }
}

/*
 * Collects string keys for order-related bundles and extras, plus two intent action names. By
 * extending OrderActionConstants, FlagConstants and OrderStatusActions, it also exposes their
 * constants through this single type.
 */
package com.didi.sdk.business.core.home.util;

/**
 * All Parameter keys for order related fields
 */
public interface OrderParamKeys extends OrderActionConstants,FlagConstants, OrderStatusActions {

    String PARAMETER_ORDER_STATE_LOADING_BUNDLE = "parameter_order_state_loading_bundle";
    String PARAMETER_RECEIVE_MSG_DATA_BY_PUSH = "parameter_receive_msg_data_by_push";
    String PARAMETER_ORDER_CHANGE_OID = "parameter_order_change_oid";
    String PARAMETER_ORDER_CHANGE_STATUS = "parameter_order_change_status";
    String EXTRA_DATA_ORDER_BILL_KEY = "extra_data_order_bill_key";
    /**
     * These two are dotted intent action names rather than bundle keys.
     */
    String DRIVER_INTENT_ACTION_GO_TO_DETAIL = "driver.intent.action.go.to.detail";
    String ACTION_GO_TO_SERVICE = "driver.intent.action.go.to.service";

    String NEW_ORDER_PARAMS_NEEDED = "new_order_params_needed";
    String PARAMETER_STATUS_CHANGED_BUNDLE = "parameter_status_changed_bundle";
    String ORDER_PASSENGER_ID = "order_passenger_id";
}

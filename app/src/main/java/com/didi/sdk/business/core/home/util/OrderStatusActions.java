package com.didi.sdk.business.core.home.util;

/**
 * All Actions when order status changes
 */
public interface OrderStatusActions {
    String ACTION_ORDER_GRAB_SUCCESS = "action_order_grab_success";
    String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
    String ACTION_ORDER_STATUS_DELETE = "action_order_status_delete";

    /**
     * Differs from ACTION_ORDER_STATUS_PRE_CHANGED only by the "pre_" part of the string.
     */
    String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
    String ACTION_END_CHARGE_SUCCESS = "action_end_charge_success";
    String ACTION_WALK_ORDER_MODIFY_BY_SERVICE = "action_walk_order_modify_by_service";
    String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
    String ACTION_CANCEL_TRIP = "action_cancel_trip";

    /**
     * Dot-separated, unlike the other values, so it is not the lower-cased constant name.
     */
    String ACTION_GET_DAYINFO = "action.get.dayinfo";

    /**
     * action for showing order safety tips
     */
    String ACTION_SHOW_ORDER_SAFETY_TIPS = "action_show_order_safety_tips";

    /**
     * action for showing the order safety dialog
     */
    String ACTION_SHOW_ORDER_SAFETY_DIALOG = "action_show_order_safety_dialog";

    /**
     * Carries no ACTION_ prefix, unlike the other constants here.
     */
    String CURRENT_OID = "current_oid";

    /**
     * action for hiding the order safety dialog
     */
    String ACTION_HIDDEN_ORDER_SAFETY_DIALOG = "action_hidden_order_safety_dialog";
    String ACTION_ORDER_STATE_LOADING = "action_order_state_loading";

    /**
     * 订单状态即将变化
     */
    String ACTION_ORDER_STATUS_PRE_CHANGED = "action_order_status_pre_changed";
}

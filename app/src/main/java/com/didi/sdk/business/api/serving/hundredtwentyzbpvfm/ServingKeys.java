/*
 * Holds the string constants for serving orders, split into action names and parameter keys inside
 * nested interfaces, so callers write them as ServingKeys.Constants.ActionNames.X or
 * ServingKeys.Constants.ParamKeys.Y.
 */
package com.didi.sdk.business.api.serving.hundredtwentyzbpvfm;

public interface ServingKeys {

    interface Constants {
        /**
         * Interface fields are implicitly public static final, so each of these strings is a
         * compile-time constant that is inlined wherever it is used.
         */
        interface ActionNames {
            String GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ORDER_STATUS_ERROR = "action_order_status_error";
            String ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
        }

        /**
         * Key values mix snake_case and camelCase, as IS_ORDER_PRE_FINISHED shows, so each value
         * must be copied exactly and not derived from its field name.
         */
        interface ParamKeys {
            String PARAMS_DATA = "params_data";
            String PARAMS_OID = "params_oid";
            String ORDER_BUSINESS_ID = "order_business_id";
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String IM_PRODUCT_ID = "im_product_id";
            String PARAMS_PAY_STATUS = "params_pay_status";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String O_STATE = "o_state";
        }
    }
}

/*
 * Holds shared key strings, broadcast action names, switch names and a few fixed numbers for the
 * address module; because all are compile-time constants, callers must be recompiled after a value
 * changes.
 */
package com.sdk.address.util;

public class AddressConstants {
    public static final String ADDR = "addr";
    public static final String REC = "rec";
    public static final String LANGUAGE_ZH_CN = "zh-CN";

    public static final String NATIVE_MAP_END_DRAG = "native_map_end_drag_map";
    public static final String MAP_ADDRESS_VALUE = "map-address";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    public static final String ENTER_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";
    public static final String ENTER_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    /**
     * Sender and receiver match a broadcast only on the exact action string, so keep these values
     * stable.
     */
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";
    public static final String CODE = "code";
    //用于区别地址来自

    public static final String ADDRESS_TYPE = "addressType";
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    //城市选择
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    /**
     * This value differs from CITY_SELECTED_ACTION, so a receiver filtering on one action never
     * receives the other.
     */
    public static final String CITY_SELECTED_INNER_ACTION = "sdk_address_city_selected_action_for_inner";
    //地址选择
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    public static final String SUG_SWITCH = "sug_switch";
    public static final String REC_SWITCH = "rec_switch";
    public static final String NORESULT_SWITCH = "noresult_switch";
    /**
     * Constant false, so a condition on FLAG alone is fixed at compile time.
     */
    public static final boolean FLAG = false;
    public static final int MODE_ONE = 1;
    public static final int VALUE_TWO = 2;
}

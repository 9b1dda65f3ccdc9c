/*
 * String keys for serial order parameters and actions. ACTION_STRIVE_SUCCESS is built from the app
 * package name, so it differs from app to app.
 */
package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

import com.didi.sdk.business.api.ContextProviderService;

public class SerialOrderKeys {
    public static final String PARAM_SERIAL_BROAD_ORDER = "param_serial_broad_order";
    public static final String PARAM_SERIAL_STRIVE_OID = "param_serial_strive_oid";
    public static final String ACTION_SERIAL_RECEIVED_VIEW_SHOW = "action_serial_received_view_show";
    public static final String ACTION_VIEW_SHOW = "action_serial_view_show";
    /**
     * Evaluated when the class is first initialized, so the app context must be available by then;
     * a package "a.b" gives "a.b.action_strive_success".
     */
    public static final String ACTION_STRIVE_SUCCESS = ContextProviderService.getInstance().getAppContext().getPackageName() + ".action_strive_success";
}

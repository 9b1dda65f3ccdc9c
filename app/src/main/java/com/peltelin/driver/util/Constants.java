package com.peltelin.driver.util;

import com.didi.sdk.business.api.RequestEnvService;

public interface Constants {

    public static final String DPUSH_HOST = "dpush.platform.example";
    /** Where the dialogs' actions are reported (dInterceptNotice): the driver API. */
    public static final String INTERCEPT_NOTICE_URL = com.didi.sdk.business.api.RequestEnvService.getInstance().getHost();

    /** developer version */
    public static final String DEV_CONFIG_FILE = "udache_dev.txt";
    public static final String SHOW_DIALOG_CARD = "show_dialog_card";

    public static final String API_URL = "api_url";
    public static final String FEE_DETAIL_URL = "fee_detail_url";
    public static final String API_V2_URL = "api_v2_url";
    public static final String API_V2_OTHER_URL = "api_v2_other_url";
    public static final String SERV_STANDARD_URL = "serv_standard_url";
    public static final String PASSPORT_URL = "passport_url";
    public static final String PUSH_IP = "push_ip";
    public static final String PUSH_TOKEN = "push_token";
    public static final String PULL_TYPE = "pull_type";
    public static final String PUSH_PORT = "push_port";

    public static final String PREPASSPORT_LOGIN_URL = "https://prepassport.ride.example/passport/login/";
    public static final String PASSPORT_QA_LOGIN_URL = "http://passport.qatest.ride.example:80/passport/login/";

    public static final String MSG_PAY = "msg_pay";
    public static final String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    public static final String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    public static final String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    public static final String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    public static final String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";

    public static final String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    public static final String EXTRA_PHONE = "extra_phone";

    public static final String PARAMS_NEW_ORDER = "params_new_order";
    public static final String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
    public static final String PARAMS_OID = "params_oid";
    public static final String PARAMS_OIDS = "params_oids";
    public static final String PARAMS_MSG = "params_msg";
    public static final String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
    public static final String PARAMS_PAY_STATUS = "params_pay_status";
    public static final String PARAMS_GO_BACK = "params_go_back";
    public static final String PARAMS_TTS = "params_tts";
    public static final String PARAMS_ORDER_TYPE = "params_order_type";
    public static final String PARAMS_FROM_LAT = "params_from_lat";
    public static final String PARAMS_FROM_LNG = "params_from_lng";
    public static final String PARAMS_POI = "params_poi";
    public static final String PARAMS_SCENE = "params_scene";

    public static final String GUARD_HOST = RequestEnvService.getInstance().resolveUrl("guard.platform.example");
    public static final String EPASSPORT_HOST = RequestEnvService.getInstance().resolveUrl("epassport.platform.example");
    public static final String PAY_HOST = RequestEnvService.getInstance().resolveUrl("pay.platform.example");
    public static final String SERVER_IP = "203.0.113.1";

    public static final String DRIVER_API_URL = RequestEnvService.getInstance().resolveUrl("api.platform.example/biz-api/v1/driver/");
    public static final String DRIVER_V2_API_URL = RequestEnvService.getInstance().resolveUrl("api.platform.example/biz-api/v2/driver/");
    public static final String HERMES_API_URL = RequestEnvService.getInstance().resolveUrl("api.platform.example/biz-api/v1/hermes/");
    public static final String OTHER_API_URL = RequestEnvService.getInstance().resolveUrl("api.platform.example/biz-api/v2/other/");

    public static final String PARAM_COLLECT_INFO = "param_collect_info";

    public static final String EMPTY = "";

    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_0 = 0;

    public static final int MODE_ONE = 1;
    public static final int ROLE_ONE = 1;

    public static final int CODE_3 = 3;
    public static final int CODE_258 = 258;
    public static final int CODE_313 = 313;
    public static final int CODE_283 = 283;
    public static final int CODE_312 = 312;
    public static final int CODE_280 = 280;
    public static final int CODE_276 = 276;
    public static final int CODE_450 = 450;
    public static final int CODE_260 = 260;

    public static final int CODE_10 = 10;
    public static final int CODE_100 = 100;
    public static final int CODE_25443 = 25443;
}

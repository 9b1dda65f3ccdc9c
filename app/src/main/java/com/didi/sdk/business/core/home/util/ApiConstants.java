/*
 * Gathers shared constants: extra keys for bundles and messages, numeric codes and sizes, and
 * server base URLs. The URL fields built with RequestEnvService's resolveUrl are computed once,
 * when the interface is first initialized. They reflect the environment the service reports at
 * that moment and do not follow a later switch. The plain string and int fields are compile-time
 * constants that get inlined into callers.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.RequestEnvService;

public interface ApiConstants {

    String msgExtraProtobufBytesParam = "msg_extra_protobuf_bytes";

    String msgActionAnnounceParam = "msg_action_announce";

    String feeDetailUrlParam = "fee_detail_url";
    /** Epassport host */
    String EPASSPORT_HOST = RequestEnvService.getInstance().resolveUrl("epassport.saas.example");

    /**
     * Like EPASSPORT_HOST, these are not compile-time constants, so reading one triggers interface
     * initialization, which runs every resolveUrl call in this interface in declaration order.
     */
    String PAY_HOST = RequestEnvService.getInstance().resolveUrl("pay.saas.example");
    String API_V2_OTHER_BASE = RequestEnvService.getInstance().resolveUrl("api.saas.example/biz-api/v2/other/");

    String PASSPORT_URL = "passport_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String SERV_STANDARD_URL = "serv_standard_url";
    int CODE_258 = 258;
    int CODE_313 = 313;
    int CODE_283 = 283;
    int CODE_312 = 312;
    String EMPTY_STRING = "";

    String newOrderParams = "params_new_order";

    String MSG_PAY = "msg_pay";
    /**
     * The login URLs for the two test environments are fixed strings and, unlike the hosts above,
     * are not routed through resolveUrl.
     */
    String PASSPORT_LOGIN_URL_QA = "http://passport.qatest.example:80/passport/login/";
    String PASSPORT_LOGIN_URL_PRE = "https://prepassport.rides.example/passport/login/";

    int CODE_450 = 450;
    int CODE_280 = 280;
    int CODE_276 = 276;
    int CODE_260 = 260;

    String API_V1_DRIVER_BASE = RequestEnvService.getInstance().resolveUrl("api.saas.example/biz-api/v1/driver/");

    String API_V1_HERMES_BASE = RequestEnvService.getInstance().resolveUrl("api.saas.example/biz-api/v1/hermes/");

    String API_V1_BASE = RequestEnvService.getInstance().resolveUrl("api.saas.example/biz-api/v1/");


    String UDACHE_DEV_FILE = "udache_dev.txt";

    /** http request key and value*/
    String pushTokenParam = "push_token";
    String pushIpParam = "push_ip";
    String apiUrlParam = "api_url";
    String apiV2UrlParam = "api_v2_url";
    String extraPhoneParam = "extra_phone";
    String sceneParams = "params_scene";
    String msgParams = "params_msg";

    int RETRY_COUNT = 10;

    String ttsParams = "params_tts";

    /**
     * MODE_1 and MODE_1_ALT below both equal 1, so code comparing against either one matches the
     * same value.
     */
    int MODE_1 = 1, MODE_3 = 3, MODE_0 = 0;

    /**
     * This push host is fixed and not resolved per environment; PUSH_PORT below is a key name, not
     * a port number.
     */
    String PUSH_HOST = "dpush.saas.example";
    /** Push ip */
    String IP_ADDRESS = "203.0.113.1";

    String PUSH_PORT = "push_port";

    int PAGE_SIZE = 100;

    String PULL_TYPE = "pull_type";

    String payStatusParams = "params_pay_status";

    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    String PARAM_COLLECT_INFO = "param_collect_info";

    String PARAMS_POI = "params_poi";

    String PARAMS_OID = "params_oid";

    String PARAMS_OIDS = "params_oids";

    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";

    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";

    int NO_VALUE = -1;

    String PARAMS_GO_BACK = "params_go_back";
    String orderTypeParams = "params_order_type";

    String endChargeResponseParams = "params_end_charge_response";

    int MODE_1_ALT = 1;
    int CODE_25443 = 25443;

    String fromLatParams = "params_from_lat";
    String fromLngParams = "params_from_lng";

    String SHOW_DIALOG_CARD = "show_dialog_card";

}

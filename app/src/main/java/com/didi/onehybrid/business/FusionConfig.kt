/*
 * Holds shared compile-time constants: counts and flags, data-source labels, event and key names,
 * status codes, cache limits and a JavaScript snippet template. As const val, each value is
 * inlined into Kotlin callers, so a change takes effect only once they are recompiled.
 */
package com.didi.onehybrid.business

const val COUNT_FOUR = 4
const val COUNT_FIVE = 5
const val COUNT_TWO = 2
const val COUNT_ELEVEN = 11

const val VALUE_ONE = 1
const val VERSION_CODE = 202206

const val SOURCE_NET = "net"

const val CACHE_SOURCE = "cache"
const val OFFLINE_SOURCE = "offline"

const val OFFLINE_EVENT = "fusion_offline_event"

//sensitive param
const val SENSITIVE_PARAM_MONITOR_EVENT = "tech_sensitive_param_monitor"


/**
 * The 40x codes are Strings but CODE_10023 is an Int, so each matches only values of its own type.
 */
const val CODE_401 = "401"
const val CODE_402 = "402"

const val CODE_403 = "403"
const val CODE_400 = "400"
const val CODE_10023 = 10023
const val WEB_ASSEMBLER = "webAssembler"



/**
 * Works out to 157286400 bytes (150 × 1024 × 1024), held as a Long.
 */
const val CACHE_SIZE_LIMIT = 150L * 1024 * 1024  //缓存大小
const val CACHE_DIR_NAME = "fusioncache"  //缓存目录名称
const val ZERO_INT = 0
const val ZERO_RATIO = 0f
const val SAMPLE_RATE = 0.1f
const val ONE_FLAG = 1
const val DEBUG_MONITOR_ENABLE_KEY = "webview_debug_monitor_enable"

/**
 * A javascript: URL format string with seven %s slots, filled in order: load time, url,
 * behavior_id, launch_state, net_state, brand, async_load; only the load time is left unquoted, so
 * it must be a valid JavaScript literal such as a number.
 */
const val FKMETRICS_SCRIPT = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.url='%s'; \n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                              })();"


const val FROM_PARAM = "from"
const val USER_AGENT = "FusionKit/2.0.0"
const val FLAG_ONE = 1
const val FLAG_TWO = 2
const val FLAG_THREE = 3

const val PERFORMANCE_EVENT = "tech_fusion_web_performace"

const val STRING_ZERO = "0"
const val STRING_ONE = "1"

const val OFFLINE_EVENT_TYPE_KEY = "fusion_offline_event_type"

const val FUSION_SOURCE_KEY = "fusion_source"
const val PATH_KEY = "path"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"

const val PARAM_KEY = "param_key"
const val PARAM_VALUE_KEY = "param_value"
const val PARAM_NAME = "param"

/**
 * Standard CORS response header name.
 */
const val HEADER_ALLOW_ORIGIN = "Access-Control-Allow-Origin"
const val WEB_DELEGATE = "webDelegate"
const val WHITE_CHECKER_NAME = "whiteChecker"

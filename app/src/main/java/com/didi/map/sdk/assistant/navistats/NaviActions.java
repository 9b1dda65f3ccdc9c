/*
 * Defines the action string keys for navigation, search and common commands, grouped in three
 * nested holders, and decides which of them count as known actions. isKnownAction is the only
 * logic: it matches an incoming string exactly against the listed keys.
 */
package com.didi.map.sdk.assistant.navistats;

public class NaviActions {

    // 一级常规能力action
    public static class NaviFuncs
    {
        public static final String NAVI_POI_FUNC_START      = "navi_poi_func_start"; /* 直达目的地 */

        public static final String NAVI_FUNC_START          = "navi_func_start"; /* 开始导航*/

        public static final String NAVI_FUNC_STOP          = "navi_func_stop"; /* 结束导航*/

        public static final String NAVI_VOICE_ON            = "navi_voice_on"; /* navi_voice_on */

        public static final String NAVI_VOICE_OFF           = "navi_voice_off"; /* navi_voice_off */

        public static final String NAVI_VOICE_MAX           = "navi_voice_max"; // 导航音量最大

        public static final String ETA_FUNC_START           = "eta_func_start"; //ETA

        public static final String EDA_FUNC_START           = "eda_func_start"; //eda

        public static final String NAVI_VIEW_FULL           = "navi_view_full"; //导航全览视图

        public static final String NAVI_VIEW_PART           = "navi_view_part"; //导航局部视图

        public static final String NAVI_VIEW_SWITCH         = "navi_view_switch"; //导航切换视图

        public static final String NAVI_BROADCAST_NEXT      = "navi_broadcast_next"; //导航播报下一个路口

        public static final String NAVI_ROUTE_SWITCH        = "navi_route_switch"; // 切换路线

        public static final String NAVI_POSITION_CORRECT    = "navi_position_correct"; // 位置纠偏

        public static final String NAVI_TRAFFIC_ON          = "navi_traffic_on"; // 开启实时路况 路况开

        public static final String NAVI_TRAFFIC_OFF         = "navi_traffic_off"; // 关闭实时路况 路况关

        public static final String NAVI_MODE_SWITCH         = "navi_mode_switch"; //导航切换模式
    }

    public static class SugActions {

        public static final String SUG_FUNC_START = "sug_func_start"; // 搜索功能

        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start"; // 精确搜索功能

        public static final String REC_FUNC_START = "rec_func_start"; // 推荐功能
    }

    /**
     * Of these keys only SHUTDOWN is accepted by isKnownAction; the exception and ignore keys
     * return false there.
     */
    public static class CommonKeys
    {
        public static final String SHUTDOWN                     = "shutdown"; //关闭界面用语

        public static final String EXCEPTION_NET_UNAVAILABLE    = "exception_net_unavailable";

        public static final String EXCEPTION                    = "exception";

        public static final String IGNORE                       = "ignore";
    }


    /**
     * Returns true only for an exact, case-sensitive match with one of the navigation keys, the
     * three search keys or SHUTDOWN; for example "navi_view_full" gives true while
     * "NAVI_VIEW_FULL" or "ignore" gives false.
     */
    public static boolean isKnownAction(String pAction)
    {
        // The guard is needed because switching on a null String throws NullPointerException.
        if (pAction == null) {
            return false;
        }
        switch(pAction)
        {
            // All cases fall through to a single return true, so a new known key needs only
            // another case label here.
            case NaviFuncs.NAVI_POI_FUNC_START:
            case NaviFuncs.NAVI_FUNC_START:
            case NaviFuncs.NAVI_FUNC_STOP:
            case NaviFuncs.NAVI_VOICE_ON:
            case NaviFuncs.NAVI_VOICE_OFF:
            case NaviFuncs.NAVI_VOICE_MAX:

            case NaviFuncs.ETA_FUNC_START:
            case NaviFuncs.EDA_FUNC_START:
            case NaviFuncs.NAVI_VIEW_FULL:
            case NaviFuncs.NAVI_VIEW_PART:
            case NaviFuncs.NAVI_VIEW_SWITCH:
            case NaviFuncs.NAVI_BROADCAST_NEXT:
            case NaviFuncs.NAVI_ROUTE_SWITCH:
            case NaviFuncs.NAVI_POSITION_CORRECT:

            case NaviFuncs.NAVI_TRAFFIC_ON:
            case NaviFuncs.NAVI_TRAFFIC_OFF:
            case NaviFuncs.NAVI_MODE_SWITCH:

            case SugActions.SUG_FUNC_START:
            case SugActions.SUG_EXA_FUNC_START:
            case SugActions.REC_FUNC_START:

            case CommonKeys.SHUTDOWN:
                return true;
        }

        // Reached for any string not listed, including the exception keys and the empty string.
        return false;
    }
}

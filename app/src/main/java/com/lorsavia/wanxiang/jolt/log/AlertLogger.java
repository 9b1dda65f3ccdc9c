package com.lorsavia.wanxiang.jolt.log;

import com.didi.sdk.business.api.LogService;

/**
 * 报警日志，"{}" 依次替换为参数
 */
public class AlertLogger {
    private static final String TAG = "JoltAlert";

    public static void info(String format, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = format.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(format, from, at).append(arg);
            from = at + 2;
        }
        LogService.getInstance().i(TAG, sb.append(format.substring(from)).toString());
    }
}

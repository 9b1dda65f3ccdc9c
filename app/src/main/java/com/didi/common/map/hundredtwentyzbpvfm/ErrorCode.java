package com.didi.common.map.hundredtwentyzbpvfm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 错误码类
 */
public interface ErrorCode {
    int ERROR_CODE_0 = 0;
    int ERROR_CODE_1 = 1;
    int ERROR_CODE_2 = 2;
    int ERROR_CODE_3 = 3;
    int ERROR_CODE_4 = 4;
    int ERROR_CODE_5 = 5;
    int ERROR_CODE_6 = 6;
    int ERROR_CODE_7 = 7;
    int ERROR_CODE_8 = 8;
    int ERROR_CODE_9 = 9;
    int ERROR_CODE_10 = 10;
    int ERROR_CODE_11 = 11;
    int ERROR_CODE_13 = 13;
    int ERROR_CODE_14 = 14;
    int ERROR_CODE_15 = 15;
    int ERROR_CODE_16 = 16;
    int ERROR_CODE_17 = 17;
    int ERROR_CODE_18 = 18;
    int ERROR_CODE_19 = 19;
    int ERROR_CODE_20 = 20;

    /**
     * 获取错误码
     *
     * @param context context
     * @return 返回值
     */
    int getErrorCode(Context context);

    /**
     * 创建对话框提示
     *
     * @param context   context
     * @param errorCode 错误码
     * @param resultKey 回调key
     * @return 返回值
     */
    Dialog createDialog(Activity context, int errorCode, int resultKey);

    /**
     * 创建对话框提示
     *
     * @param context           context
     * @param errorCode         错误码
     * @param resultKey         回调key
     * @param cancelListener    取消监听
     * @return 返回值
     */
    Dialog createCancelableDialog(Activity context, int errorCode,
                                  int resultKey, DialogInterface.OnCancelListener cancelListener);
}

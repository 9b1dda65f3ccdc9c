/*
 * Carries an ActionResult with an integer code as a bus event; the three constants are the only
 * code values defined here.
 */
package com.didi.map.sdk.assistant.hundredtwentyydejbexd;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * 动作执行结果事件
 */
public class ActionEvent {
    public static final int CODE_OTHER = 3;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 1;
    public ActionResult result;

    public int code;

    public ActionEvent(ActionResult result, int code) {
        this.result = result;
        this.code = code;
    }
}

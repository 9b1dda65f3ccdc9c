package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

/** The passport's answer listing what the driver must still do after signing in. */
public class ActionResponse extends BaseResponse {
    public List<Action> actions;

    public static class Action {
        /** The action's name, as LoginState has it. */
        public String name;
    }
}

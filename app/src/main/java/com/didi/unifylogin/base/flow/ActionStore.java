package com.didi.unifylogin.base.flow;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.utils.LoginState;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** The actions the passport still asks for after a login, in order. */
public class ActionStore {
    private static final Deque<LoginState> pending = new ArrayDeque<>();

    public static synchronized void setActions(List<ActionResponse.Action> actions) {
        pending.clear();
        if (actions != null) {
            for (ActionResponse.Action action : actions) {
                LoginState state = LoginState.of(action.name);
                if (state != null) {
                    pending.add(state);
                }
            }
        }
    }

    /** The state an excuse names, else the next pending action's (taken off the list); null when none is left. */
    public static synchronized LoginState getNextState(LoginState excuse) {
        return excuse != null ? excuse : pending.poll();
    }
}

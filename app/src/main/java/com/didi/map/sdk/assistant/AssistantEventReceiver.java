package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.hundredtwentyydejbexd.ActionEvent;
import com.didi.map.sdk.assistant.hundredtwentyydejbexd.EventHolder;
import com.didi.map.sdk.assistant.hundredtwentyydejbexd.NeedRestartEvent;
import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * Hears the assistant's events on its bus (EventHolder; EventSubscriberIndex names the two methods) while
 * registered, and hands them to its listener.
 */
public class AssistantEventReceiver {
    public interface Listener {
        void onActionResult(ActionResult result, int code);

        void onNeedRestart();
    }

    private final Listener listener;

    public AssistantEventReceiver(Listener listener) {
        this.listener = listener;
    }

    public void register() {
        EventHolder.getBus().register(this);
    }

    public void unregister() {
        EventHolder.getBus().unregister(this);
    }

    public void actionExecuteResult(ActionEvent event) {
        listener.onActionResult(event.result, event.code);
    }

    public void needRestart(NeedRestartEvent event) {
        listener.onNeedRestart();
    }
}

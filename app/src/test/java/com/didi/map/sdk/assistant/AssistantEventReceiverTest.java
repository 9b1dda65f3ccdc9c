package com.didi.map.sdk.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.map.sdk.assistant.hundredtwentyydejbexd.ActionEvent;
import com.didi.map.sdk.assistant.hundredtwentyydejbexd.EventHolder;
import com.didi.map.sdk.assistant.hundredtwentyydejbexd.NeedRestartEvent;
import com.didi.map.sdk.assistant.navistats.NaviActions;
import com.didi.map.sdk.assistant.net.action.ActionResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AssistantEventReceiverTest {
    @Test
    public void theReceiverHearsTheAssistantsEventsThroughTheIndex() {
        List<Object> heard = new ArrayList<>();
        AssistantEventReceiver receiver = new AssistantEventReceiver(new AssistantEventReceiver.Listener() {
            @Override
            public void onActionResult(ActionResult result, int code) {
                heard.add(code);
            }

            @Override
            public void onNeedRestart() {
                heard.add("restart");
            }
        });
        receiver.register();
        EventHolder.getBus().post(new ActionEvent(new ActionResult(), ActionEvent.CODE_TWO));
        EventHolder.getBus().post(new NeedRestartEvent());
        receiver.unregister();
        EventHolder.getBus().post(new NeedRestartEvent());
        assertEquals(2, heard.size());
        assertEquals(ActionEvent.CODE_TWO, heard.get(0));
        assertTrue(NaviActions.isKnownAction("rec_func_start"));
        assertFalse(NaviActions.isKnownAction(null));
    }
}

package com.didi.speechsynthesizer.omega;

import static org.junit.Assert.assertEquals;

import com.didi.speechmic.hundredtwentyzbpvfm.SpeechTracker;
import com.didi.speechsynthesizer.data.OmegaEventData;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OmegaTrackerTest {

    @Test
    public void speechAndTtsEventsAreTracked() {
        int before = OmegaSDK.getEvents().size();
        OmegaTracker.trackEventId("tts_init");
        OmegaTracker.trackPayload(new OmegaEventData("tts_play", "ok", Collections.singletonMap("len", 3)));
        SpeechTracker.getInstance().trackResUpdateFailed("wakeup");
        assertEquals("tts_init", OmegaSDK.getEvents().get(before).getEventId());
        assertEquals(3, OmegaSDK.getEvents().get(before + 1).getAttrs().get("len"));
        assertEquals("wakeup", OmegaSDK.getEvents().get(before + 2).getAttrs().get("type"));
    }
}

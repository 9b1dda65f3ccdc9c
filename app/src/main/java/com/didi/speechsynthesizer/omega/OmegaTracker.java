/*
 * Forwards analytics events to the Omega SDK only when the Apollo toggle allows it, and logs each
 * sent event through SpeechLogger under the "omega" tag.
 */
package com.didi.speechsynthesizer.omega;

import com.didi.speechsynthesizer.data.OmegaEventData;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

public class OmegaTracker {

    public static void trackPayload(OmegaEventData payload){
        // The toggle is checked before the null check, so a disabled toggle silently drops every
        // payload, null or not.
        if(!isShareToggleEnabled()){
            return;
        }

        if (payload == null) {
            return;
        }
        // A prebuilt Event takes precedence; otherwise the event is sent from the payload's id,
        // label and attributes.
        Event event = payload.getEvent();
        if(event != null) {
            OmegaSDK.trackEvent(event);
        } else {
            OmegaSDK.trackEvent(payload.getEventId(), payload.getEventLabel(), payload.getAttributes());
        }

        SpeechLogger.logD("omega","------ omegaEvent =  " + payload.toString());
    }

    private static boolean isShareToggleEnabled(){
        // The toggle is queried again on every call rather than cached.
        return Apollo.getToggle("Android_tts_omega_share_toggle").allow();
    }

    public static void trackEventId(String event){
        if(isShareToggleEnabled()){
            OmegaSDK.trackEvent(event);
            SpeechLogger.logD("omega","------ eventId =  " + event);
        }
    }
}

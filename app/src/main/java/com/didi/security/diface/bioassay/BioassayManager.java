package com.didi.security.diface.bioassay;

import com.didi.safety.onesdk.DetectOutput;
import com.didichuxing.dfbasesdk.utils.DetectManager;
import com.didichuxing.diface.core.DiFaceFacade;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The face check under way: who hears its outcome, and the tracking of its appeal pages. */
public class BioassayManager extends DetectManager {
    private final ResultCallback resultCallback;
    private final AppealTracker appealTracker = new AppealTracker();

    public BioassayManager(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public AppealTracker getAppealTracker() {
        return appealTracker;
    }

    public interface ResultCallback {
        void onResult(DetectOutput output, JSONObject result);
    }

    /** The appeal page's events. */
    public static class AppealTracker {
        public void onPageShow() {
            DiFaceFacade.getInstance().reportEvent("appeal_page_show");
        }

        public void onPhotoClick() {
            DiFaceFacade.getInstance().reportEvent("appeal_photo_click");
        }

        public void onPhotoTaken(int result, long startTime, long endTime) {
            Map<String, Object> params = new HashMap<>();
            params.put("result", result);
            params.put("cost", endTime - startTime);
            DiFaceFacade.getInstance().report("appeal_photo_taken", params);
        }

        public void onSubmitClick() {
            DiFaceFacade.getInstance().reportEvent("appeal_submit_click");
        }
    }
}

/*
 * Static helpers that send tracking events for the recording stage through DiFaceFacade. Most
 * methods build a parameter map, add the common params with argument "2" through ReportParams, and
 * report under a fixed event id. reportRecordType instead sends a bare event with no parameters.
 * The class holds no state, so the calls can be made in any order.
 */
package com.didichuxing.diface.biz.bioassay.self.record.report;

import android.content.Context;

import com.didichuxing.diface.biz.bioassay.self.record.strategy.RecordAction;
import com.didichuxing.diface.biz.guide.net.GuideResult;
import com.didichuxing.diface.core.DiFaceFacade;
import com.didichuxing.diface.logger.ReportParams;
import com.didichuxing.security.safecollector.SafeCollector;

import java.util.HashMap;
import java.util.Map;

/**
 * 录屏阶段的埋点上报类
 */
public class RecordReporter {

    public static void reportCollectStart() {
        // null is passed instead of a map, and the map returned by addCommonParams is what gets
        // reported.
        Map<String, Object> params = ReportParams.addCommonParams(null, "2");
        DiFaceFacade.getInstance().report("69", params);
    }

    public static void reportCollectResult(boolean haveFace, GuideResult.Result.CaptureInfo captureInfo) {
        // haveFace selects both the parameter key and the event id.
        String type = haveFace ? "video_collect_on_withFaces" : "video_collect_on_withoutFaces";
        String buttonId = haveFace ? "71" : "70";

        // The flag defaults to false, so a null captureInfo reports "0". Example: haveFace true
        // with captureAttackEnable true reports video_collect_on_withFaces="1" under "71".
        boolean collectResult = false;
        if (captureInfo != null) {
            if (haveFace) {
                collectResult = captureInfo.captureAttackEnable;
            } else {
                collectResult = captureInfo.captureDetectEnable;
            }
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put(type, collectResult ? "1" : "0");
        // Here the common params go into the existing map and the return value is ignored, unlike
        // the null-argument calls.
        ReportParams.addCommonParams(params, "2");
        DiFaceFacade.getInstance().report(buttonId, params);
    }

    public static void reportCollectEnd() {
        Map<String, Object> params = ReportParams.addCommonParams(null, "2");
        DiFaceFacade.getInstance().report("72", params);
    }

    public static void reportRecordType(RecordAction recordAction) {
        // Any action other than HAVE_FACE_RECORD, null included, reports "74".
        DiFaceFacade.getInstance().reportEvent(recordAction == RecordAction.HAVE_FACE_RECORD ? "73" : "74");
    }

    public static void reportRecordError(String error, RecordAction recordAction) {
        Map<String, Object> params = new HashMap<>(3);
        ReportParams.addCommonParams(params, "2");
        params.put("error", error);
        String typeStr;
        // A null action is reported with the literal recordType "unkown".
        if (recordAction == null) {
            typeStr = "unkown";
        } else {
            typeStr = recordAction == RecordAction.HAVE_FACE_RECORD ? "attack" : "detect";
        }
        params.put("recordType", typeStr);
        DiFaceFacade.getInstance().report("79", params);
    }

    public static void reportUpload(Context context, RecordAction action, boolean result) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> detail = new HashMap<>(3);
        ReportParams.addCommonParams(params, "2");
        detail.put("code", result ? "success" : "fail");
        // A failing network-type lookup is only printed, so the report is still sent without
        // netCondition.
        try {
            detail.put("netCondition", SafeCollector.getNetType(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // errorMsg is added only on failure.
        if (!result) {
            detail.put("errorMsg", "文件太大或者无网络");
        }

        // The detail map is nested under a key chosen by the action; null or any other action
        // files it under uploadDetectVideo.
        if (action == RecordAction.HAVE_FACE_RECORD) {
            params.put("uploadCollectVideo", detail);
        } else {
            params.put("uploadDetectVideo", detail);
        }
        DiFaceFacade.getInstance().report("75", params);
    }

}

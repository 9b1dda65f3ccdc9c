package com.didichuxing.diface;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.didi.sdk.foundation.face.FaceVerifyServiceImplTest;
import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.data.ResultNothing;
import com.didichuxing.dfbasesdk.http.ResultCallback;
import com.didichuxing.diface.biz.bioassay.self.M.report_failed.FailedReportClient;
import com.didichuxing.diface.biz.bioassay.self.M.report_failed.ReportFailedParam;
import com.didichuxing.diface.biz.bioassay.self.M.upload_capture.CaptureUploader;
import com.didichuxing.diface.biz.bioassay.self_liveness.upload.VideoUploadApi;
import com.didichuxing.diface.biz.preguide.net.FppAuthClient;
import com.didichuxing.diface.biz.preguide.net.ModelUpdateClient;
import com.didichuxing.diface.biz.preguide.net.ModelUpdateResult;
import com.didichuxing.diface.gauze.http.GauzeHttpManager;
import com.didichuxing.diface.gauze.http.data.GauzeCompareResult;
import com.didichuxing.diface.gauze.http.data.GauzeGuideResult;
import com.didichuxing.diface.init.protocol.AuthCheckParam;
import com.didichuxing.diface.init.protocol.AuthResult;
import com.didichuxing.diface.init.protocol.AuthService;
import com.didichuxing.diface.init.protocol.AuthSynParam;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.diface.utils.http.BaseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FaceServicesTest {
    private final List<String> answers = new CopyOnWriteArrayList<>();

    private <T extends BaseResult> AbsHttpCallback<T> heard(String name) {
        return new AbsHttpCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answers.add(name + ":" + result.apiCode);
            }

            @Override
            public void onFailed(int errno, String message) {
                answers.add(name + ":failed " + message);
            }
        };
    }

    private <R> ResultCallback<NewBaseResult<R>, R> unwrapped(String name) {
        return new ResultCallback<NewBaseResult<R>, R>() {
            @Override
            public void onSuccess(R result, int code, String message) {
                answers.add(name + ":" + code);
            }

            @Override
            public void onFailed(int code, String message) {
                answers.add(name + ":failed " + message);
            }
        };
    }

    @Test
    public void thePreChecksAndUploadsReachTheFaceServicesAndReadTheirAnswers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File video = File.createTempFile("face", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        new FppAuthClient(context).authenticate(new HashMap<>(Collections.singletonMap("token", "t")), heard("fpp"));
        new ModelUpdateClient(context).updateModel(new HashMap<>(), this.<ModelUpdateResult>unwrapped("model"));
        new AuthService(context).queryAuth(new AuthCheckParam(), this.<AuthResult>heard("query"));
        new AuthService(context).signAuth(new AuthSynParam(), heard("sign"));
        CaptureUploader.getInstance(context).upload("s", Collections.singletonList("video"),
                Collections.singletonList(video), "2", heard("capture"));
        VideoUploadApi.Factory.create(context).uploadVideo("t", "2", "s", video, "{}", this.<ResultNothing>unwrapped("video"));
        ReportFailedParam failed = new ReportFailedParam();
        failed.sessionId = "s";
        new FailedReportClient(context).reportFailed(failed, heard("failed"));
        GauzeHttpManager.getInstance(context).getService().verifyMask("s", "t", video, "{}", this.<GauzeCompareResult>unwrapped("mask"));
        GauzeHttpManager.getInstance(context).getService().guideMask("s", "t", "1", "", "{}", this.<GauzeGuideResult>unwrapped("maskGuide"));
        FaceVerifyServiceImplTest.await(() -> answers.size() == 9);
        Collections.sort(answers);
        assertEquals("[capture:200, failed:200, fpp:200, mask:100000, maskGuide:100000, model:100000, query:200, "
                + "sign:200, video:100000]", answers.toString());
    }
}

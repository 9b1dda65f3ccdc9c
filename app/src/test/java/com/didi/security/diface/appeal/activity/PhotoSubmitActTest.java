package com.didi.security.diface.appeal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.didi.safety.onesdk.manager.OneSdkManager;
import com.didi.sdk.business.api.FaceVerifyService;
import com.didi.sdk.foundation.face.FaceVerifyServiceImplTest;
import com.didi.security.diface.R;
import com.didi.security.diface.appeal.AppealParam;
import com.didi.security.diface.appeal.event.TakePhotoDoneEvent;
import com.didichuxing.dfbasesdk.utils.BusUtils;

import com.peltelin.driver.Pages;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoSubmitActTest {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    private final Application app = RuntimeEnvironment.getApplication();

    /** The driver's face check the appeal follows, as the program starts it. */
    @Before
    public void setUp() {
        OneSdkManager.setDetectManager(null); // none left by an earlier test
        List<FaceVerifyService.UserVerifyResult> results = new ArrayList<>();
        FaceVerifyService.UserVerifyParam check = new FaceVerifyService.UserVerifyParam.Builder()
                .setBizCode(2).setSessionId("s1").build();
        check.accessToken = "t1";
        FaceVerifyService.getInstance().verifyUser(check, results::add);
        FaceVerifyServiceImplTest.await(() -> results.size() == 1);
    }

    /** The outcomes the appeal reported to the check. */
    public static String outputs() {
        List<String> outputs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("appeal. bizCode = 2, ")) {
                outputs.add(item.msg.substring("appeal. bizCode = 2, ".length()));
            }
        }
        return outputs.toString();
    }

    private PhotoSubmitAct submit(String token) {
        AppealParam param = new AppealParam();
        param.token = token;
        PhotoSubmitAct.start(app, param);
        return submit(shadowOf(app).getNextStartedActivity());
    }

    /** Opens the appeal page the intent names, takes its photo and submits it. */
    public static PhotoSubmitAct submit(Intent page) {
        PhotoSubmitAct act = Pages.start(PhotoSubmitAct.class, page).get();
        act.findViewById(R.id.iv_appeal_photo).performClick();
        assertEquals(TakePhotoAct.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        BusUtils.post(new TakePhotoDoneEvent(PhotoSubmitAct.FACE_FILE_NAME, jpeg.toByteArray()));
        assertTrue(act.findViewById(R.id.submit_btn).isEnabled());
        act.findViewById(R.id.submit_btn).performClick();
        return act;
    }

    /** Waits for the appeal's success dialog and clicks its button. */
    public static void confirmSuccess() {
        FaceVerifyServiceImplTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aTakenPhotoIsSubmittedAndTheSuccessDialogEndsTheAppeal() {
        PhotoSubmitAct act = submit("t");
        confirmSuccess();
        assertEquals("[APPEAL_SUCCESS]", outputs());
        assertTrue(act.isFinishing());
    }

    @Test
    public void aRefusedAppealShowsTheResultPageAndBackCancels() {
        PhotoSubmitAct act = submit("");
        FaceVerifyServiceImplTest.await(act::isFinishing);
        assertEquals(AppealResultAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        submit("t").onBackPressed();
        assertEquals("[USER_CANCEL]", outputs());
    }
}

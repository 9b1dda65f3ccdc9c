package com.didi.sdk.foundation.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.FaceVerifyService;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didiglobal.verify.VerifyInitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FaceVerifyServiceImplTest {
    /** The scenes of the logouts so far, as the logout tracks them. */
    private static List<Object> logouts() {
        List<Object> scenes = new ArrayList<>();
        for (Event event : OmegaSDK.getEvents()) {
            if (event.getEventId().equals("tech_kickoff_report")) {
                scenes.add(event.getAttrs().get("scene"));
            }
        }
        return scenes;
    }

    @Before
    public void setUp() {
        VerifyInitHelper.init(RuntimeEnvironment.getApplication());
    }

    public static void await(BooleanSupplier done) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aDriverCheckPassesWithATokenAndATokenInvalidResultLogsOut() {
        List<FaceVerifyService.UserVerifyResult> results = new ArrayList<>();
        FaceVerifyService.UserVerifyParam param = new FaceVerifyService.UserVerifyParam.Builder()
                .setBizCode(2).setSessionId("s1").build();
        param.accessToken = "t1";
        FaceVerifyService.getInstance().verifyUser(param, results::add);
        await(() -> results.size() == 1);
        assertEquals(0, results.get(0).resultCode);
        assertEquals("s1", results.get(0).sessionId);

        // an earlier test's logout is in the events too: wait for this one's, so that it comes in no later test
        int before = logouts().size();
        FaceVerifyService.getInstance().verifyUser(new FaceVerifyService.UserVerifyParam.Builder()
                .setBizCode(2).setSessionId("s2").build(), null);
        await(() -> logouts().size() > before && logouts().get(before).equals(4));
    }

    @Test
    public void aCarCheckRunsTheGreatWallFlowAndReportsItsProcedure() {
        List<Integer> codes = new ArrayList<>();
        FaceVerifyService.CarVerifyParam param = new FaceVerifyService.CarVerifyParam();
        param.token = "t1";
        param.greatId = "g1";
        FaceVerifyService.getInstance().verifyCar(param, codes::add);
        await(() -> codes.size() == 1);
        assertEquals(0, (int) codes.get(0));
        boolean reported = false;
        for (Event event : OmegaSDK.getEvents()) {
            reported |= event.getEventId().equals("greatwall_7");
        }
        assertTrue(reported);
    }
}

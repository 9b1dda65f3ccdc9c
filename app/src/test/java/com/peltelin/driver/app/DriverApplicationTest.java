package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.business.api.AbstractApplicationLifecycleListener;
import com.didi.sdk.business.api.AppLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverApplicationTest {
    /** Listed in the test's META-INF/services as a ServiceFacade provider. */
    public static class RecordingFacade extends AbstractApplicationLifecycleListener {
        static final List<String> CALLS = new ArrayList<>();
        static AppLifecycle last;

        @Override
        public void onCreate(AppLifecycle appLifecycle) {
            CALLS.add("create");
            last = appLifecycle;
        }

        @Override
        public void onTerminate(AppLifecycle appLifecycle) {
            CALLS.add("terminate");
        }
    }

    @Test
    public void lifecycleReachesTheListedFacades() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        assertSame(app, DriverApplication.getInstance());
        int before = RecordingFacade.CALLS.size() - 1; // earlier tests' applications have recorded too
        assertEquals(List.of("create"), RecordingFacade.CALLS.subList(before, before + 1));
        assertSame(app, RecordingFacade.last.getApplication());
        assertTrue(RecordingFacade.last.isMainProcess());

        app.onTerminate();
        assertEquals(List.of("create", "terminate"), RecordingFacade.CALLS.subList(before, before + 2));
    }
}

package com.didi.sdk.tools.utils;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.business.api.AppStateService;

/** The app process's state. */
public final class AppStateUtils {
    private AppStateUtils() {
    }

    public static final class ProcessState {
        private ProcessState() {
        }

        public static boolean isForeground(Context context) {
            return AppStateService.getInstance().isForeground();
        }

        /** Whether the app may bring a page up from the background (Android 10 forbids it). */
        public static boolean canResumeFromBackground(Context context) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        }
    }
}

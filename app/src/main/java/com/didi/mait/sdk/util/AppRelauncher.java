package com.didi.mait.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * Starts the app afresh from its launcher and ends this process.
 */
public final class AppRelauncher {
    private AppRelauncher() {
    }

    public static void relaunch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }
}

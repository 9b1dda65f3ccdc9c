/*
 * Static helpers read and adjust device state for the calling app: window brightness, music-stream
 * volume, NFC presence, data-partition size, requested permissions and running process names. The
 * methods keep no state of their own. The volume helpers work together: raiseVolumeIfLow reads the
 * maximum and current music levels, then calls setVolume. Results that are text come back as
 * strings, and an empty string stands for an unavailable data directory or a failed permission
 * lookup.
 */
package com.didichuxing.diface.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.util.List;

public class DeviceUtils {
    public static void setScreenBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A value of -1 sets the window brightness to -1f, which tells the window to follow the
        // system brightness instead of overriding it.
        if (brightness == -1) {
            lp.screenBrightness = -1f;
        } else {
            // Zero or negative inputs become 1, so the window is never forced fully dark. The 0 to
            // 255 input maps onto 0 to 1: for example, 128 gives about 0.502.
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 255.0f;

        }
        window.setAttributes(lp);
    }

    public static int getMaxVolume(Context context) {
        AudioManager audio = (AudioManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.AUDIO_SERVICE);
        return audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getVolume(Context context) {
        AudioManager audio = (AudioManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void raiseVolumeIfLow(Context context) {
        int maxVolume = getMaxVolume(context);
        int currentVolume = getVolume(context);
        // Half the maximum uses integer division. With a maximum of 15 the threshold is 7, so a
        // level of 6 is raised to 7, while 7 or more is left alone.
        if (currentVolume < maxVolume / 2) {
            setVolume(context, maxVolume / 2);
        }
    }

    public static void setVolume(Context context, int value) {
        AudioManager audio = (AudioManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.AUDIO_SERVICE);
        // Passing 0 as the flags changes the level without showing the volume UI or playing a
        // sound.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    /**
     * 检查设备是否带有 NFC 功能
     */
    public static boolean hasNfc(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        // A missing adapter means the device has no NFC, so it is reported as not enabled.
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }

    public static String getTotalDataSize(Context context) {
        File file = Environment.getDataDirectory();
        if (file != null && file.exists()) {
            StatFs sf = new StatFs(file.getPath());
            // Total bytes are the block count times the block size. For example, 1,000,000 blocks
            // of 4096 bytes gives 4,096,000,000 bytes, which is then formatted as a readable size
            // string for the context.
            long blockSize = sf.getBlockSize();
            long totalBlocks = sf.getBlockCount();
            return Formatter.formatFileSize(context, totalBlocks * blockSize);
        }
        return "";
    }

    public static String getRequestedPermissions(Context context) {
        String permissions = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pinfo = pm.getPackageInfo(com.didichuxing.security.safecollector.AppInfoCollector.getPackageName(context),
                    PackageManager.GET_PERMISSIONS);
            String[] pers = pinfo.requestedPermissions;
            if (pers != null) {
                for (String per : pers) {
                    // Every permission is followed by a comma, so two entries give "A,B,". The
                    // result stays empty if none are requested or the lookup throws.
                    permissions = permissions + per + ",";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return permissions;
    }

    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getPath();
    }

    private String formatFileSize(File file, Context context) {
        StatFs sf = new StatFs(file.getPath());
        long blockSize = sf.getBlockSize();
        long totalBlocks = sf.getBlockCount();
        return Formatter.formatFileSize(context, totalBlocks * blockSize);
    }

    public static String getRunningProcessNames(Context context) {
        ActivityManager manager = (ActivityManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        String info = "";
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Process names are joined with no separator between them.
            info = info + process.processName;
        }
        return info;
    }
}

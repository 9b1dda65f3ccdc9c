/*
 * Detects whether the screen has a notch using vendor-specific checks, and for some vendors
 * optionally asks the window to draw into the notch area. Each check is independent and works
 * mostly through reflection, so a missing vendor class or method is caught and reported as no
 * notch. The built-in check reads an Android resource once and caches the answer for the process.
 */
package com.didi.map.sdk.fullscreen;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.didi.map.sdk.fullscreen.cutout.CutoutChecker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class CutoutUtils {

    private final static String LOG_TAG = "devUnderPCutout";

    /**
     * Whether there exists a notch in the display of a Huawei phone
     *
     * @param enable 为 true 时同时尝试让窗口使用刘海区域，并返回设置结果
     */
    public static boolean applyHuaweiCutout(Context context, Window window, final boolean enable) {
        // Loading through the context class loader inside the try means a null context, or a ROM
        // without HwNotchSizeUtil, ends in the catch and returns false.
        try {
            Class cls =
                context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = cls.getMethod("hasNotchInScreen");
            if ((boolean) hasNotchInScreen.invoke(cls)) {
                logDebug("UnderPCutoutUtils hasHuaweiHasCutout true");

                // Without enable the notch alone decides the result; with enable the result is
                // whether the flag could be added, so a notched device can still return false.
                if (enable) {
                    boolean isCutout = addHuaweiCutoutFlag(window);
                    logDebug("UnderPCutoutUtils useHuaweiHasCutout :" + isCutout);
                    return isCutout;
                }
                return true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean addHuaweiCutoutFlag(Window mWindow) {
        if (mWindow == null) {return false;}
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        try {
            Class<?> clazz = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> con = clazz.getConstructor(WindowManager.LayoutParams.class);
            // The extension is built from the window's LayoutParams and addHwFlags is called on it
            // with FLAG_HW_CUTOUT; any reflective failure returns false.
            Object layoutParamsEx = con.newInstance(lp);
            Method method = clazz.getMethod("addHwFlags", int.class);
            //通过反射机制调用该方法添加刘海屏区域显示模式
            method.invoke(layoutParamsEx, FLAG_HW_CUTOUT);
            return true;
        }
        catch (Exception e) {
            logDebug("useHuaweiHasCutout Exception e = " + e.getMessage());
            return  false;
        }
    }

    private static final int FLAG_CUTOUT_1024 =         0x00000400;
    private static final int FLAG_NOTCH_PORTRAIT     =  0x00000100;
    private static final int FLAG_HW_CUTOUT          =  0x00010000;
    private static final int FLAG_CUTOUT_512          = 0x00000200;
    public static final int FLAG_CUTOUT_8             =  0x00000008;
    public static final int FT_FEATURE_CUTOUT = 0x00000020;    // CUTOUT.

    public static boolean hasOppoCutout(Context context) {
        boolean isCutout = false;
        if (context == null) {return isCutout;}
        // Only the system feature decides the result; the heteromorphism property is read just for
        // the debug log.
        if (context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            isCutout = true;
            logDebug("getOppoHasCutout heteromorphism = " + RomUtils.getSystemProperty("ro.oppo.screen.heteromorphism"));
        }
        return isCutout;
    }

    public static boolean hasFtFeatureCutout(Context context) {
        boolean isCutout = false;
        // A null context or a ROM without android.util.FtFeature throws inside the try, so
        // CutoutChecker is then never consulted and the result is false.
        try {
            Class mtFeatureClass = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = mtFeatureClass.getMethod("isFeatureSupport", int.class);
            Object result = method.invoke(mtFeatureClass, FT_FEATURE_CUTOUT);
            // Either the vendor feature for FT_FEATURE_CUTOUT (0x20) or CutoutChecker is enough to
            // report a notch.
            if ((boolean) result || CutoutChecker.hasCutout(context)) {
                isCutout = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCutout;
    }

    /**
     * @param enable 为 true 时同时尝试让窗口使用刘海区域，并返回设置结果
     */
    public static boolean hasXiaomiCutout(Context context, Window window, boolean enable) {
        boolean isCutout = false;
        if (context == null) {return isCutout;}
        if (Build.VERSION.SDK_INT >= 17) {
            // When force_black is 1 the method returns false before the notch property is read,
            // even on a notched device.
            boolean hasXiaomiCutout = Settings.Global.getInt(context.getContentResolver(), "force_black", 0) == 1;
            if (hasXiaomiCutout) {
                logDebug("UnderPCutoutUtils hasXiaomiHasCutout force_black true");
                return false;
            }
            if (RomUtils.hasMiuiNotch("ro.miui.notch")) {
                isCutout = true;
                logDebug("UnderPCutoutUtils hasXiaomiHasCutout true");
                if (enable) {
                    try {
                        // This first call adds 0x400 | 0x200 | 0x100 = 0x700; its failure,
                        // including a null window, is only printed, and the returned value comes
                        // from addXiaomiCutoutFlag instead.
                        Method method = Window.class.getMethod("addExtraFlags", int.class);
                        method.invoke(window, FLAG_CUTOUT_1024 | FLAG_CUTOUT_512 | FLAG_NOTCH_PORTRAIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean cutoutSet = addXiaomiCutoutFlag(window);
                    logDebug("UnderPCutoutUtils useXiaomiHasCutout :" + cutoutSet);
                    return cutoutSet;
                }
            }
        }
        return isCutout;
    }

    private static boolean addXiaomiCutoutFlag(Window mWindow) {
        if (mWindow == null) {return false;}
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            // 256 | 512 combines to 0x300; the method reports true only when the reflective call
            // does not throw.
            method.invoke(mWindow, 256 | 512);
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * -1 marks the resource as not yet read; afterwards it holds 0 or 1 for the rest of the
     * process, whatever context later calls pass.
     */
    private static int configCutoutCache = -1;

    /**
     * 系统资源是否声明了内置显示屏刘海（结果会被缓存）
     */
    public static boolean hasBuiltInDisplayCutout(Context mContext) {
        // A null context returns false without reading or filling the cache.
        return mContext!= null  && configCutout(mContext) >= 1 ;
    }

    private static int configCutout(Context mContext) {
        if (configCutoutCache != -1) {
            return configCutoutCache;
        }
        int result = 0;
        try {
            Resources resources = mContext.getResources();
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0) {
                spec = resources.getString(resourceId);
            }
            // A missing resource (id 0), a null or an empty spec gives 0; any non-empty cutout
            // spec string gives 1.
            result = spec != null && !TextUtils.isEmpty(spec) ? 1 : 0;
        } catch (Throwable e) {
            // 读取失败时视为没有刘海
            result = 0;
        }

        configCutoutCache = result;
        return result;
    }

    private static void logDebug(String text) {
        Log.d(LOG_TAG, text);
    }
}

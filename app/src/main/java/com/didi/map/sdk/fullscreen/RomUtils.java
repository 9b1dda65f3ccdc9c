/*
 * Reads Android system properties and the build manufacturer through reflection and small caches,
 * to tell which vendor ROM the device runs. getSystemProperty is the shared reader; isMiui, isEmui
 * and getEmotionUiVersion each keep their first answer in a static field, and the EmotionUI
 * version checks build on isEmui. hasMiuiNotch reads an integer property on its own.
 */
package com.didi.map.sdk.fullscreen;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("WeakerAccess")
public class RomUtils {
    /**
     * Lowercase names, matching the lowercased value returned by getManufacturer.
     */
    public static final String SAMSUNG = "samsung";
    public static final String MEIZU = "meizu";
    public static final String SMARTISAN = "smartisan";
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";
    public static final String HUAWEI = "huawei";
    public static final String XIAOMI = "xiaomi";
    public static final String UNKNOWN = "unknown";
    public static final String QIHOO_360 = "360";

    private static String miuiVersionName;
    private static String manufacturer;
    private static String emotionUiCache;
    private static String emuiCache;

    private static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
    //华为
    private static final String EMUI_VERSION_PROP = "ro.build.version.emui";

    public static String getManufacturer() {
        // An empty result is stored as "", so isEmpty stays true and Build.MANUFACTURER is read
        // again on the next call; a non-empty value is lowercased once and reused.
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = "";
            } else {
                manufacturer = manufacturer.toLowerCase();
            }
        }

        return manufacturer;
    }

    public static String getSystemProperty(String propName) {
        String line;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, so it is invoked with a null receiver; every failure
            // in lookup or invocation is printed and turned into an empty string.
            Method get = c.getMethod("get", String.class);
            Object o = null;
            line = (String) get.invoke(o, propName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return "";
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return "";
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return line;
    }

    /**
     * 读取系统属性 ro.miui.notch，参数不参与查询
     */
    public static boolean hasMiuiNotch(String miuiNotchKey ) {
        Class proxySystemProperties = null;
        try {
            proxySystemProperties = Class.forName("android.os.SystemProperties");
            if (proxySystemProperties != null) {
                Method m = proxySystemProperties.getDeclaredMethod("getInt",String.class,int.class);
                if (m != null) {
                    // getInt is given a default of 0, so a missing property gives false and only
                    // the value 1 gives true.
                    int uiRedId = (int)m.invoke(proxySystemProperties,"ro.miui.notch",0);

                    if (uiRedId == 1) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }catch (NoSuchMethodException e){
            e.printStackTrace();
        }catch (IllegalAccessException e){
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (InvocationTargetException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isMiui() {
        // Once a value is cached later calls skip the reflective read; an empty value means not
        // MIUI.
        if (miuiVersionName == null) {
            miuiVersionName = getSystemProperty(MIUI_VERSION_PROP);
        }

        return !TextUtils.isEmpty(miuiVersionName);
    }

    public static boolean isEmui() {
        if (emuiCache == null) {
            emuiCache = getSystemProperty(EMUI_VERSION_PROP);
        }

        return !TextUtils.isEmpty(emuiCache);
    }

    public static boolean isEmotionUi() {
        return isEmotionUi30() || isEmotionUi31();
    }

    /**
     * 判断是否为emui31版本
     */
    public static boolean isEmotionUi31() {
        String version = getEmotionUiVersion();
        // For example "EmotionUI 3" matches exactly and "EmotionUI_3.1.2" matches by substring,
        // while "EmotionUI_3.0" matches only isEmotionUi30.
        return "EmotionUI 3".equals(version)
                || version.contains("EmotionUI_3.1");
    }

    /**
     * 判断是否为emui30版本
     */
    public static boolean isEmotionUi30() {
        String version = getEmotionUiVersion();
        return version.contains("EmotionUI_3.0");
    }

    public static String getEmotionUiVersion() {
        if (emotionUiCache == null) {
            // Non-EMUI devices cache "", so the version checks see an empty string and return
            // false without another property read.
            emotionUiCache = isEmui() ? getSystemProperty(EMUI_VERSION_PROP) : "";
        }

        return emotionUiCache;
    }
}

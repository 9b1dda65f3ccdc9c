/*
 * Keeps IM-related settings in the "imconfig" preferences file through a lazily created instance.
 * The driver phone and numeric driver id are cached in static volatile fields after their first
 * successful read. clear inherited from BasePrefs empties the file but leaves these static caches
 * untouched.
 */
package com.didi.sdk.foundation.passport.hundredtwentyzbpvfm;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.UnifyLoginApi;

/**
 * driver信息管理类
 */
public final class ImConfig extends BasePrefs {
    private static volatile String cachedValue;
    private static volatile String cachedText;

    /**
     * A value of 0 means not loaded yet. getDriverId and getDriverIdString both key their reload
     * decision on this.
     */
    private static volatile long cachedDriverId;

    /**
     * 命名规则，xxxKey
     */
    public static final String cancelMapKey = "cancel_map";                             // 取消原因字典
    public static final String bottomBarFirstPopTipsKey = "bottom_bar_first_pop_tips";  //底部查看货源小红点
    public static final String guideVersionKey = "guide_version";                       // 引导层版本号
    public static final String minSysKey     = "min_sys";                               //最小内部版本号
    public static final String haveNewVersionKey = "have_new_version";                  //检测到新版本

    /**
     * 用户手机号码
     */
    private static volatile String cachedPhone;


    private static ImConfig instance;

    public static synchronized ImConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ImConfig.class) {
                if (instance == null) {
                    instance = new ImConfig(context);
                }
            }
        }
        return instance;
    }

    private ImConfig(Context context) {
        super(context);
    }

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }

    /**
     * 获取手机号码
     */
    public String getDriverPhone() {
        // The stored value is read only while the cache is null or empty. If "driver_phone" is
        // absent, the null default leaves the cache empty, so every call reads storage again.
        if (StringUtils.isEmpty((CharSequence) cachedPhone)) {
            synchronized (ImConfig.class) {
                if (StringUtils.isEmpty((CharSequence) cachedPhone)) {
                    return cachedPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedPhone;
    }

    /**
     * The uid comes from the login SDK's store, not from this preferences file.
     */
    public String getUid() {
        return UnifyLoginApi.getStoreApi().getUid();
    }

    /**
     * This parses the string from getDriverIdString once and caches it. For example, a stored
     * "123" becomes 123 and later calls skip the parse. An absent key yields "0", which parses to
     * 0, so the next call retries. An empty or non-numeric value makes parseLong throw; the
     * exception is logged and 0 is returned.
     */
    public long getDriverId() {
        try {
            if (cachedDriverId == 0) {
                cachedDriverId = Long.parseLong(getDriverIdString());
            }
        } catch(Exception e){
            LogService.getInstance().log("uid parse long has exception, current uid is: " + getDriverIdString()
                    + "NumberFormatException, rturn 0");
        }
        if(cachedDriverId == 0){
            LogService.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + cachedDriverId);
        }
        return cachedDriverId;
    }

    /**
     * While the cache is nonzero, this returns its decimal form without touching storage.
     * Otherwise it reads "new_driver_id" with default "0" under the class lock and logs when the
     * stored string is empty.
     */
    public String getDriverIdString() {
        String digitalDriverId = String.valueOf(cachedDriverId);
        synchronized (ImConfig.class) {
            if (cachedDriverId == 0) {
                digitalDriverId = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(digitalDriverId)) {
                    LogService.getInstance().log("IMLog getdddid() IMDddc=" + digitalDriverId);
                }
            }
            return digitalDriverId;
        }
    }

}

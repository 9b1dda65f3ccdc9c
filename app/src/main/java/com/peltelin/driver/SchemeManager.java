/*
 * Routes deep-link URIs to in-app screens and services. openScheme and openSchemeUri pass a Uri to
 * handleUri, which joins the host and path into a jump path and switches on it. Unknown paths fall
 * through to jumpToPage, which sends an ACTION_VIEW intent limited to this app's own package after
 * rewriteUri may have swapped the scheme. canResolveExternally answers in advance whether a Uri
 * would be handled: it accepts five fixed paths and asks the package manager about any other. The
 * single shared instance holds the permission-request flag, so location-permission links behave
 * differently once a request has reported back.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.NaviSettingManager;
import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.AppletRouter;
import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.H5Router;
import com.didi.sdk.business.api.LocationSettingService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.PoiSelectService;
import com.didi.sdk.business.api.QrScanService;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.core.hotmap.api.HotMapProxy;
import com.didi.sdk.business.core.modesettings.api.ModeSettings;
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi;
import com.didi.sdk.business.core.setting.NotificationSettingsActivity;
import com.didi.sdk.business.core.setting.PermissionManageActivity;
import com.didi.sdk.business.core.setting.api.SettingManager;
import com.didi.sdk.business.core.statedetection.api.StateDetectionManager;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.foundation.permission.PermissionManager;
import com.didi.sdk.foundation.permission.model.LocationPermission;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.didi.sdk.tools.utils.StringUtils;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.util.DriverUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SchemeManager {

    public static final String TAG = "SchemeManager";

    /**
     * Query parameter that the web path reads to get the address to open.
     */
    private static final String URL_KEY = "url";

    private static final int DELAY_MILLIS = 3000;

    private boolean enabled = false;
    /**
     * Starts true and is cleared by either callback of the location permission request. While it
     * is true, permis_settings and loc_toggle_page request the permission; once it is false, they
     * open a settings page instead. Nothing in this class sets it back to true.
     */
    private boolean shouldRequestPermission = true;

    /**
     * 懒加载单例，同步方法保证线程安全
     */
    private static SchemeManager instance;
    /**
     * Every caller shares this instance, and with it the shouldRequestPermission flag.
     */
    public static synchronized SchemeManager getInstance() {
        if (instance == null) {
            instance = new SchemeManager();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 类型为0时用H5打开，否则按scheme处理
     * @param context   context
     * @param schemeType    scheme的类型
     * @param uriStr    scheme
     * @param backUrl   backUrl
     */
    public void openScheme(Context context, int schemeType, String uriStr, String backUrl) {
        if (schemeType != 0) {
            handleUri(context, Uri.parse(uriStr));
            return;
        }
        H5Router.getInstance().open(context, uriStr);
    }

    /**
     * @param uri   含scheme字段的Uri类
     */
    public void openSchemeUri(Uri uri) {
        // A null context makes handleUri pick the top activity, or the application context if that
        // activity is unavailable.
        handleUri(null, uri);
    }

    /**
     * 根据scheme执行不同的跳转操作
     * @param context
     * @param uri
     */
    public void handleUri(Context context, Uri uri) {
        String jumpPath = extractJumpPath(uri);
        LogService.getInstance().info("processSchemeUri： jumpPath：" + jumpPath + ";uri:" + uri);
        // A null uri, or one with neither a host nor a path, ends here before any context lookup.
        if (StringUtils.isEmpty(jumpPath)) {
            return;
        }
        if (context == null) {
            // When the top activity cannot be used, the application context takes its place. That
            // is why later branches add FLAG_ACTIVITY_NEW_TASK for a non-Activity context: Android
            // requires that flag to start an activity from one.
            context = BaseRawActivity.getTopActivity();
            // 当前activity不可用时，改用应用的context
            if (ActivityUtils.isActivityUnavailable((Activity)context)) {
                context = ContextProviderService.getInstance().getAppContext();
            }
        }
        switch (jumpPath) {
            case "home/main":
                // Only acts for a logged-in user when no activity is current; in every other case
                // home/main does nothing.
                if (AccountService.getInstance().isLoggedIn()) {
                    Activity curActivity = ActivityService.getInstance().getCurrentActivity();
                    // 当没有activity的时候，拉起首页
                    if (curActivity == null) {
                        Intent intent2 = new Intent(context, MainActivity.class);
                        if (!(context instanceof Activity)) {
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent2);
                    }
                }
                break;
            case "order": {    // 拉起行程详情页
                // -1 marks a scene that is missing or not a number, since parseInt throws on null
                // or non-numeric text. For example, scene=2&oid=abc opens TripEndActivity with
                // params_scene 2 and params_oid "abc", while scene=x opens nothing.
                int scene = -1;
                try {
                    scene = Integer.parseInt(uri.getQueryParameter("scene"));
                } catch (Exception e) {

                }
                if (scene != -1) {
                    Intent intent2 = new Intent(context, TripEndActivity.class);
                    intent2.putExtra("params_scene", scene);
                    intent2.putExtra("params_oid", uri.getQueryParameter("oid"));
                    if (!(context instanceof Activity)) {
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent2);
                }
                break;
            }
            case "orderpickhall":  // 拉起抢单大厅
                // Uses the top activity directly rather than the context resolved above.
                OrderSelectorApi.getInstance().showOrderSelector(BaseRawActivity.getTopActivity());
                break;

            case "home/caroutcheck":  // 拉起车辆检查界面
                int type;
                // A missing or non-numeric scene falls back to type 3. For example, scene=5 passes
                // 5 and scene=abc passes 3.
                try {
                    type = Integer.parseInt(uri.getQueryParameter("scene"));
                } catch (Exception e) {
                    type = 3;
                }
                StateDetectionManager.getInstance().show(context, type);
                break;
            case "heatmap":  // 拉起热力视图界面
                HotMapProxy.getInstance().open(BaseRawActivity.getTopActivity());
                break;
            case "home/message":  // 拉起消息盒子
                MsgBoxActivity.start(context);
                break;
            case "home/setting":  // 拉起设置界面
                SettingManager.getInstance().openSettings(context);
                break;
            case "orderpick/reservedetail":  // 预约单详情，不做处理
            // Both reservation paths are listed so that they stop here instead of falling through
            // to jumpToPage.
            case "orderpick/reservedetail/tograb":
                break;
            case "home/changephonenum":  // 手机号更换
                AccountService.getInstance().changePhoneNumber();
                break;
            case "passport/modifypwd":  // 修改密码
                AccountService.getInstance().modifyPassword(context);
                break;
            case "modesetting":  // 模式设置
                ModeSettings.getInstance().openModeSettings();
                break;
            case "setting/navigation":  // 导航设置
                // Navigation settings open only from a FragmentActivity; if the context is the
                // application context, this path does nothing.
                if (context instanceof FragmentActivity) {
                    // Scene defaults to 0 when the parameter is absent; a non-numeric value is
                    // logged and also leaves 0.
                    int scene = 0;
                    try {
                        String scene_str = uri.getQueryParameter("scene");
                        if (!StringUtils.isEmpty(scene_str)) {
                            scene = Integer.valueOf(scene_str);
                        }
                    } catch (NumberFormatException e) {
                        LogService.getInstance().error("TYPE_NAVI_SETTING-NumberFormatException");
                    }
                    NaviSettingManager.getInstance(context).openSetting(context,
                            scene);
                }
                break;
            case "web":  // 拉起web
                String url = uri.getQueryParameter(URL_KEY);
                if (!StringUtils.isEmpty(url)) {
                    try {
                        // getQueryParameter has already decoded the value once, and URLDecoder
                        // decodes it a second time as UTF-8. An address that was percent-encoded
                        // inside the link therefore comes out in plain form.
                        H5Router.getInstance().open(context, URLDecoder.decode(url, "UTF-8"));
                        LogService.getInstance().debug("processSchemeUri： jump web  ");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "home/qrscan": //扫码功能
                QrScanService.getInstance().startScan(BaseRawActivity.getTopActivity());
                break;

            case "chuche":    // 出车
                com.didi.sdk.business.core.carstatus.api.CarStatusManager.getInstance().goOnline();
                break;
            case "setting/contactcustomerservice":    // 拉起联系客服
                DriverUtils.contactCustomerService(context);
                break;
            case "UIApplicationOpenSettingsURLString":    // 打开系统设置
                // Sets FLAG_ACTIVITY_NEW_TASK whatever the context type, so this branch works from
                // an Activity and from the application context alike.
                Intent intent2 = new Intent(Settings.ACTION_SETTINGS);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
            case "setting/notificationmanager":    // 跳转通知设置
                NotificationSettingsActivity.start(context);
                break;
            case "setting/permissionmanager":    // 跳转应用权限设置
                PermissionManageActivity.start(context);
                break;
            case "permis_settings":
                // 权限申请
                if (shouldRequestPermission) {

                    // The flag flips to false only when a callback runs, whether the permission
                    // was granted or denied. Until then, repeated links request again; after it,
                    // they open the app settings page.
                    PermissionManager.requestPermission(new LocationPermission.OnJsCallPermission(), new PermissionServiceProvider.RequestCallback() {
                        @Override
                        public void onGranted(PermissionServiceProvider.Permission permiss) {
                            shouldRequestPermission = false;
                        }

                        @Override
                        public void onDenied(PermissionServiceProvider.Permission permiss) {
                            shouldRequestPermission = false;
                        }
                    });
                } else {
                    PermissionManager.gotoAppSettingPage(context, "");
                }
                break;
            case "loc_toggle_page":    // 拉起gps开启的引导页
                // 权限申请
                if (shouldRequestPermission) {

                    // Uses the same request and the same flag as permis_settings, so a request
                    // that completes from either path sends later links on both paths to their
                    // settings pages.
                    PermissionManager.requestPermission(new LocationPermission.OnJsCallPermission(), new PermissionServiceProvider.RequestCallback() {
                        @Override
                        public void onGranted(PermissionServiceProvider.Permission permiss) {
                            shouldRequestPermission = false;
                        }

                        @Override
                        public void onDenied(PermissionServiceProvider.Permission permiss) {
                            shouldRequestPermission = false;
                        }
                    });
                } else {
                    LocationSettingService.getInstance().open(context, null);
                }
                break;
            case "float_setting_system":    // 开启悬浮弹窗
                com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProxy.getInstance().requestFloatPermission(null);
                break;
            case "selectpoi":    // 打开搜索目的地界面
                FragmentActivity currActivity = ActivityService.getInstance().getTopActivity();
                // Takes the top FragmentActivity from ActivityService, a different source from the
                // BaseRawActivity lookup used by other branches; every other argument is a fixed
                // value.
                PoiSelectService.getInstance().selectPoi(currActivity, 0, "", null, null, "", false);
                break;
            default:
                // Any jump path not listed above is tried as an intent for an activity inside this
                // app.
                jumpToPage(context, uri);
                break;
        }
    }

    /**
     * 拼接host和path作为跳转路径
     * @param uri uri
     * @return 跳转路径，uri为空时返回空串
     */
    private String extractJumpPath(Uri uri) {
        StringBuilder builder = new StringBuilder();
        if (uri != null) {
            if (!StringUtils.isEmpty(uri.getHost())) {
                builder.append(uri.getHost());
            }
            if (!StringUtils.isEmpty(uri.getPath())) {
                builder.append(uri.getPath());
            }
        }
        return builder.toString();
    }

    private void jumpToPage(Context context, Uri oldUri) {
        // The scheme is rewritten first, so a link using the matched scheme is sent out with the
        // replacement scheme instead.
        final Uri newUri = rewriteUri(oldUri);

        LogService.getInstance().debug("jumpToPage,newUrl:"+newUri);

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage keeps resolution inside this app's own package.
            intent.setPackage(context.getPackageName());
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(newUri);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

            LogService.getInstance().debug("jumpToPage,end");
        } catch (Exception e) {
            ToastService.getInstance().showShort(R.string.hh_main_cannot_click_this_item);
            e.printStackTrace();
        }
    }

    private Uri rewriteUri(Uri uri) {
        String originScheme = uri.getScheme();
        String dstScheme = AppletRouter.getInstance().getMatchScheme();
        // If originScheme is null, equals returns false and the uri is returned unchanged.
        if (dstScheme.equals(originScheme)) {
            return Uri.parse(uri.toString().replace(dstScheme, AppletRouter.getInstance().getReplaceScheme()));
        } else {
            return uri;
        }
    }

    /**
     * Reports, without starting anything, whether a uri would be handled. A null uri or an empty
     * jump path gives false, five fixed paths give true, and any other path is decided by
     * canResolveActivity.
     */
    public boolean canResolveExternally(Uri uri) {
        String jumpPath = extractJumpPath(uri);
        if (StringUtils.isEmpty(jumpPath)) {
            return false;
        }
        LogService.getInstance().debug("isProcessSchemeUri： jumpPath：" + jumpPath + ";uri:" + uri);


        int type = -1;
        switch (jumpPath) {
            case "setting/navigation":  // 拉起app内部即可
                type = 0;
                break;
            case "web":  // 拉起webview内部即可
                type = 1;
                break;
            case "order":  // 拉起行程详情页，内部拉起
                type = 2;
                break;
            case "chuche":  // 内部处理
                type = 3;
                break;
            case "UIApplicationOpenSettingsURLString": //拉起系统设置页面
                type = 4;
                break;
            default:
                break;
        }
        return (0 == type || 1 == type || 2 == type || 3 == type || 4 == type
                ? true : canResolveActivity(uri));

    }

    private boolean canResolveActivity(Uri oldUri) {
        Uri newUri = rewriteUri(oldUri);

        LogService.getInstance().debug("isProcessSchemeUri-jumpToPage,newUrl:"+newUri);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // No caller context exists here, so the application context supplies the package name and
        // package manager. The NEW_TASK flag does not change which activity resolves.
        intent.setPackage(ContextProviderService.getInstance().getAppContext().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(newUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // resolveActivity returns null when no activity in this package matches the action,
        // category and data, and this method then returns false.
        if (intent.resolveActivity(ContextProviderService.getInstance().getAppContext().getPackageManager()) != null) {
            return true;
        } else {
            return false;
        }
    }
}

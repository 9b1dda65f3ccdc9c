/*
 * Runs the driver app's process-wide startup and shutdown as a lifecycle listener. onCreate
 * initialises many subsystems in a fixed order on the calling thread, and hands one batch to
 * Schedulers.executeAsync, so that batch runs alongside the rest of onCreate. The batch also
 * registers a foreground-state listener that plays a background prompt once, guarded by the static
 * backgroundTtsPending flag. onCreate then registers an activity-resume hook and installs the
 * smart-call callbacks. onTerminate and onProcessExit act on push only in the main process.
 */
package com.peltelin.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.device.config.core.ConfigManager;
import com.device.config.core.DeviceConfig;
import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks;
import com.didi.sdk.business.api.AbstractApplicationLifecycleListener;
import com.didi.sdk.business.api.AppLifecycle;
import com.didi.sdk.business.api.ConfigCallbacks;
import com.didi.sdk.business.api.ConfigService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.ServiceFacade;
import com.didi.sdk.business.api.ServiceRegistry;
import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.SyncManager;
import com.didi.sdk.business.api.TtsPlayer;
import com.didi.sdk.business.api.push.PushServiceProvider;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.carstatus.api.CarStatusManager;
import com.didi.sdk.business.core.locationreport.api.LocationReportManager;
import com.didi.sdk.business.core.smartcall.api.SmartCallManager;
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface;
import com.didi.sdk.business.core.smartcall.api.config.ICreateSmartCallView;
import com.didi.sdk.business.core.smartcall.api.config.IUploadCallStatus;
import com.didi.sdk.business.core.smartcall.api.hundredtwentyzbpvfm.IOpenNotification;
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.tools.utils.Schedulers;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didichuxing.gallery.GalleryHelper;
import com.didiglobal.verify.VerifyInitHelper;
import com.peltelin.driver.R;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper;
import com.peltelin.driver.app.third.common.CommonInitHelper;
import com.peltelin.driver.app.third.hundredtwentymlftd.DialogInitHelper;
import com.peltelin.driver.app.third.extra.ExtraInitHelper;
import com.peltelin.driver.app.third.hybrid.HybridInitHelper;
import com.peltelin.driver.app.third.hundredtwentymowojvzg.PushInitHelper;
import com.peltelin.driver.app.third.hundredtwentyourqwkex.SafetyGodInitHelper;
import com.peltelin.driver.app.third.security.SecurityInitHelper;
import com.peltelin.driver.app.third.toast.ToastInitHelper;
import com.peltelin.driver.app.third.hundredtwentyinxgyo.UpgradeInitHelper;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.order_serving.StatusBroadcaster;
import com.peltelin.driver.other.manager.OtherManager;
import com.peltelin.driver.smartcall.CallIngLayout;
import com.peltelin.driver.smartcall.SmartCallingBiz;
import com.peltelin.driver.util.DeviceUtils;
import com.peltelin.driver.util.DriverConstants;
import com.peltelin.driver.util.DriverUtils;
import com.peltelin.driver.util.NavBackHelper;

/**
 * The SPI annotation lists this class as a provider of ServiceFacade.
 */
@ServiceProvider(value = ServiceFacade.class)
public class DriverApplicationDelegate extends AbstractApplicationLifecycleListener {
    /**
     * One-shot flag that starts true and is cleared by showBackgroundTts just before the prompt
     * plays. Being static, it holds for the whole process rather than per instance.
     */
    private static boolean backgroundTtsPending = true;
    /**
     * Tells NavBackHelper which layout and text view to use for each style; only style 1 has a
     * layout.
     */
    private NavBackHelper.ViewProvider navBackViewProvider = new NavBackHelper.ViewProvider() {
        @Override
        public int getLayoutId(int style) {
            // Any style other than 1 gets -1 as a no-layout marker. For example, style 2 returns
            // -1.
            return style == 1 ? R.layout.hh_main_view_nav_back_layout : -1;
        }

        @Override
        public TextView findTextView(int style, View layoutView) {
            // Mirrors getLayoutId. For style 1 it looks up nav_back_tv in layoutView; for any
            // other style it returns null without touching layoutView.
            return style == 1 ? layoutView.findViewById(R.id.nav_back_tv) : null;
        }
    };

    @Override
    public void onCreate(AppLifecycle appLifecycle) {
        // Held in a final local so the async runnable and the smart-call anonymous classes can
        // capture it.
        final Application application = appLifecycle.getApplication();

        OtherManager.getInstance().initialize();


        // 推送配置初始化
        PushInitHelper.init(application);
       
        SafetyGodInitHelper.init(application);
        // common初始化
        CommonInitHelper.init(application);
        // These steps run off the calling thread and may still be running while onCreate
        // continues. Later code in onCreate must not depend on them having finished.
        Schedulers.executeAsync(new Runnable() {
            @Override
            public void run() {
                registerNavBackHandler(application);

                initUtils();
                // On an emulator the foreground listener is never registered, so the background
                // prompt cannot play there.
                if (!DeviceUtils.isEmulator()) {
                    registerCarStatusListener(application);
                }
                ExtraInitHelper.init(application);
                // Sync starts before the config prefetch below, and both run in this worker order.
                SyncManager.getInstance().startSync();
                // 在工作线⾥ 进⾏config预拉, 主要对⼀些同步接⼜做预拉
                ConfigService.getInstance().getConfigCore().fetchConfig((ConfigCallbacks.ConfigCore.FetchListener) null);
            }
        });

        // Toast 初始化
        ToastInitHelper.init(application);

        // 弹窗初始化
        DialogInitHelper.init(application);

        // Initialised before registerActivityCallbacks, whose resume hook calls BroadOrderManager.
        BroadOrderInitHelper.init(application);
        // 初始化开启上报车辆位置
        LocationReportManager.getInstance().start();
        AudioRecorderInitHelper.init(application, true);

        BaseRawActivity.setMode(2);

        // Registered after BroadOrderInitHelper and LocationReportManager.start, since the resume
        // hook uses both managers.
        registerActivityCallbacks(application);

        UpgradeInitHelper.init(application);
        HybridInitHelper.init(application);
        StatusBroadcaster.register(application);
        GalleryHelper.init(appLifecycle.getApplication());

        // Copies the current request environment into a new DeviceConfig, then registers the
        // service key.
        setupDeviceConfig();
        ServiceRegistry.getInstance().register(DriverConstants.SERVICE_KEY);
        VerifyInitHelper.init(application);
        SecurityInitHelper.init(application);

        // Builds one SmartCallConfig from three hooks: view creation, call-status upload and
        // notification opening.
        SmartCallManager.getInstance().setCallback(new SmartCallConfig.Builder()
                .createSmartCallView(new ICreateSmartCallView() {
                    @Override
                    public ICallIngInterface createSmartCallView(SecurityCallEntity entity) {
                        // The view gets the application context, because no activity is at hand
                        // here.
                        return new CallIngLayout(application, null, 0, entity);
                    }
                }).uploadCallStatus(new IUploadCallStatus() {
                    @Override
                    public void uploadCallStatus(String callId, Integer type, Integer status, String desc) {
                        // Forwards the four values unchanged and passes null as the last argument.
                        SmartCallingBiz.uploadCallStatus(callId, type, status, desc, null);
                    }
                })
                .openNotification(new IOpenNotification() {
                    @Override
                    public void openNotification() {
                        // Opening a smart-call notification routes to the message box.
                        MsgBoxActivity.showMessageBox();
                    }
                })
                .build());
    }

    @Override
    public void onTerminate(AppLifecycle appLifecycle) {
        // The base handling runs before the push release.
        super.onTerminate(appLifecycle);
        // Push is released only in the main process; other processes skip it.
        if (appLifecycle.isMainProcess()) {
            PushServiceProvider.getInstance().release();
        }
    }

    @Override
    public void onProcessExit(AppLifecycle appLifecycle) {
        super.onProcessExit(appLifecycle);
        // Both conditions must hold: the main process and serving online. Otherwise nothing is
        // uploaded on exit.
        if (appLifecycle.isMainProcess() && ServingManager.getInstance().isServingOnline()) {
            LogService.getInstance().debug("DriverApplicationDelegate", "onProcessExit -> start offline upload");
            PushServiceProvider.getInstance().uploadOffline(true);
        }
    }

    /**
     * A fresh DeviceConfig is built from the environment at this moment, so it does not track
     * later environment changes.
     */
    private void setupDeviceConfig() {
        DeviceConfig deviceConfig = new DeviceConfig();
        deviceConfig.setEnv(RequestEnvService.getInstance().getEnv());
        ConfigManager.getInstance().setConfig(deviceConfig);
    }

    private void initUtils() {
        DriverUtils.init();
    }

    private void registerNavBackHandler(Application application) {
        NavBackHelper.getInstance().register(application, navBackViewProvider);
    }

    private void registerCarStatusListener(Context context) {
         // The application passed in is captured as the context used to load the prompt string
         // later.
         AppStateService.getInstance().registerForegroundStateChangeListener(state -> showBackgroundTts(context, state));
    }

    // 首次满足条件时播报一次后台运行提示
    private static void showBackgroundTts(Context context, int state) {
        // All three checks must pass: state equals 2, the flag is still set, and car status is
        // online. Clearing the flag first means a second call with state 2 returns at once.
        if (state == 2 && backgroundTtsPending && CarStatusManager.getInstance().isOnline()) {
            backgroundTtsPending = false;
            // The prompt text is the string resource formatted with the app name, then passed to
            // TtsPlayer with a second argument of 0.
            TtsPlayer.getInstance().play(context.getResources().getString(R.string.hh_main_background_tts_for_android_q, ConfigCenter.getAppName()), 0);
        }
    }

    private void registerActivityCallbacks(Application app) {
        // Only onActivityResumed is overridden; the other callbacks keep the base behaviour.
        app.registerActivityLifecycleCallbacks(new AbstractActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);

                // A location report is forced only when tryOpenBroadOrder returns true for the
                // resumed activity. Otherwise the resume triggers nothing here.
                if (BroadOrderManager.getInstance().tryOpenBroadOrder(activity)) {
                    LocationReportManager.getInstance().reportNow();
                }
            }
        });
    }
}

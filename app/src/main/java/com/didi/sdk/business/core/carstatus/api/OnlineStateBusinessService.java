package com.didi.sdk.business.core.carstatus.api;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.peltelin.driver.R;

/** The driver's listening state in the app. */
public final class OnlineStateBusinessService {
    private final java.util.Set<OnlineStateBusinessServiceProvider.ServiceType> registered =
            new java.util.concurrent.CopyOnWriteArraySet<>();
    private final java.util.List<OnlineStateBusinessServiceProvider.OnlineStateListener> listeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();
    private volatile OnlineStateBusinessServiceProvider.StateChange state =
            OnlineStateBusinessServiceProvider.StateChange.offline(0);

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public void changeState(OnlineStateBusinessServiceProvider.StateChange change) {
        state = change;
        for (OnlineStateBusinessServiceProvider.OnlineStateListener listener : listeners) {
            if (change.state == OnlineStateBusinessServiceProvider.STATE_ONLINE) {
                listener.onStartOff(false, null);
            } else {
                listener.onEndOff(false, null);
            }
        }
    }

    public void addListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        listeners.remove(listener);
    }

    public OnlineStateBusinessServiceProvider.StateChange getState() {
        return state;
    }

    public boolean isOnline() {
        return state.state == OnlineStateBusinessServiceProvider.STATE_ONLINE;
    }

    /** Shows the driver's state in a dialog on the top page; its button changes it (button kind 4: the state its key names). */
    public void openStateDialog() {
        FragmentActivity activity = ActivityService.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        boolean online = isOnline();
        DialogInfo.DialogButtonInfo button = new DialogInfo.DialogButtonInfo.Builder()
                .text(activity.getString(online ? R.string.hh_home_main_click_to_end_off
                        : R.string.hh_home_main_control_panel_start_off))
                .highlight(true).build();
        button.scheme_type = 4;
        button.key = online ? "0" : "1";
        DialogService.getInstance().show(activity, new DialogInfo.Builder()
                .title(activity.getString(online ? R.string.hh_home_main_control_panel_listening
                        : R.string.push_notification_offline_content))
                .addButton(button).build(), null);
    }

    /** Registers a business that works while online (the app registers the default one). */
    public void register(OnlineStateBusinessServiceProvider.ServiceType type) {
        registered.add(type);
    }

    public boolean isRegistered(OnlineStateBusinessServiceProvider.ServiceType type) {
        return registered.contains(type);
    }
}

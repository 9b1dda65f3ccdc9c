package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.thirdpartylogin.base.onekey.OneKeyLoginBase;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The login SDK's entry: its flows (action), its store, its config and its listeners (function). */
public final class UnifyLoginApi {
    private static final ActionApi ACTION = new ActionApi();
    private static final FunctionApi FUNCTION = new FunctionApi();
    private static final ConfigApi CONFIG = new ConfigApi();

    private UnifyLoginApi() {
    }

    public static ActionApi getActionApi() {
        return ACTION;
    }

    public static LoginStore getStoreApi() {
        return LoginStore.getInstance();
    }

    public static ILoginConfigApi getConfigApi() {
        return CONFIG;
    }

    public static FunctionApi getFunctionApi() {
        return FUNCTION;
    }

    /** Starts the login pages for a scene; the listener of a change-phone or change-password flow waits its end. */
    public static final class ActionApi {
        private Object pending;

        public void startLoginActivity(Context context) {
            startLoginFlow(context, LoginScene.SCENE_LOGIN.getSceneNum());
        }

        public void startLogin(Context context) {
            startLoginFlow(context, LoginScene.SCENE_LOGIN.getSceneNum());
        }

        public void updatePhone(Context context, LoginListeners.UpdatePhoneListener listener) {
            pending = listener;
            startLoginFlow(context, LoginScene.SCENE_CHANGE_CELL.getSceneNum());
        }

        public void updatePassword(Context context, LoginListeners.UpdatePasswordListener listener) {
            pending = listener;
            startLoginFlow(context, LoginScene.SCENE_CHANGE_PWD.getSceneNum());
        }

        public void startLoginFlow(Context context, int loginFlow) {
            Intent intent = new Intent(context, OneLoginActivity.class).putExtra(OneLoginActivity.EXTRA_SCENE, loginFlow);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** The end of a flow: a login tells the login listeners, a change tells the listener that started it. */
        public void finish(LoginScene scene, Activity activity, boolean success) {
            Object listener = pending;
            pending = null;
            if (scene == LoginScene.SCENE_CHANGE_CELL && listener instanceof LoginListeners.UpdatePhoneListener) {
                LoginListeners.UpdatePhoneListener l = (LoginListeners.UpdatePhoneListener) listener;
                if (success) l.onSuccess(activity); else l.onCancel();
            } else if (scene == LoginScene.SCENE_CHANGE_PWD && listener instanceof LoginListeners.UpdatePasswordListener) {
                LoginListeners.UpdatePasswordListener l = (LoginListeners.UpdatePasswordListener) listener;
                if (success) l.onSuccess(activity); else l.onCancel();
            } else if (scene != LoginScene.SCENE_CHANGE_CELL && scene != LoginScene.SCENE_CHANGE_PWD) {
                for (LoginListeners.LoginListener l : FUNCTION.loginListeners) {
                    if (success) l.onSuccess(activity, LoginStore.getInstance().getToken()); else l.onCancel();
                }
            }
        }
    }

    /** The listeners of logins and logouts, and the logout. */
    public static final class FunctionApi {
        private final List<LoginListeners.LoginListener> loginListeners = new CopyOnWriteArrayList<>();
        private final List<LoginListeners.LoginOutListener> logoutListeners = new CopyOnWriteArrayList<>();

        public void addLoginListener(LoginListeners.LoginListener listener) {
            loginListeners.add(listener);
        }

        public void addLoginOutListener(LoginListeners.LoginOutListener listener) {
            logoutListeners.add(listener);
        }

        public void logout(Context context) {
            LoginStore.getInstance().resetLoginState();
            for (LoginListeners.LoginOutListener l : logoutListeners) {
                l.onSuccess();
            }
        }
    }

    private static final class ConfigApi implements ILoginConfigApi {
        private volatile String config;
        private volatile List<Law> laws = Collections.emptyList();
        private volatile OneKeyLoginBase oneKeyLogin;

        @Override
        public void setConfig(String config) {
            this.config = config;
        }

        @Override
        public void updateLaws(List<Law> laws) {
            this.laws = laws == null ? Collections.<Law>emptyList() : new ArrayList<>(laws);
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }

        @Override
        public void setOneKeyLogin(OneKeyLoginBase login) {
            oneKeyLogin = login;
        }

        @Override
        public OneKeyLoginBase getOneKeyLogin() {
            return oneKeyLogin;
        }
    }
}

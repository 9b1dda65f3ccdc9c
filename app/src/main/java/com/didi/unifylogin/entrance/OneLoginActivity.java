package com.didi.unifylogin.entrance;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.didi.thirdpartylogin.base.LoginCallback;
import com.didi.thirdpartylogin.base.onekey.OneKeyCallback;
import com.didi.thirdpartylogin.base.onekey.OneKeyLoginBase;
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;
import com.didi.unifylogin.R;
import com.didi.unifylogin.api.ILoginConfigApi;
import com.didi.unifylogin.api.UnifyLoginApi;
import com.didi.unifylogin.base.hundredtwentyhwnex.ActionPresenter;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.model.LoginModel;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.view.AbsLoginBaseActivity;
import com.didi.unifylogin.base.view.ability.IActionView;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * The login flow's pages in one activity: the phone and SMS code (login, or a new phone), the password (set, or
 * reset with a code), and the one-key login when the device supports it. A login is saved and its follow-up
 * actions run through the ActionPresenter; the flow ends (setContentLayout(-1)) when none is left.
 */
public class OneLoginActivity extends AbsLoginBaseActivity implements IActionView {
    private final FragmentMessenger messenger = new FragmentMessenger();
    private ActionPresenter<OneLoginActivity> presenter;
    private LoginState state;
    private boolean loading;
    private boolean done;
    private boolean signedIn;
    private TextView title;
    private EditText phone;
    private EditText code;
    private EditText password;
    private Button getCode;
    private Button submit;
    private Button oneKey;
    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_one);
        title = findViewById(R.id.login_title);
        phone = findViewById(R.id.login_phone);
        code = findViewById(R.id.login_code);
        password = findViewById(R.id.login_password);
        getCode = findViewById(R.id.login_get_code);
        submit = findViewById(R.id.login_submit);
        oneKey = findViewById(R.id.login_one_key);
        error = findViewById(R.id.login_error);
        LoginScene scene = sceneOf(getIntent().getIntExtra(EXTRA_SCENE, LoginScene.SCENE_LOGIN.getSceneNum()));
        messenger.setScene(scene);
        messenger.setCell(LoginStore.getInstance().getCell());
        phone.setText(scene == LoginScene.SCENE_LOGIN ? messenger.getCell() : "");
        StringBuilder laws = new StringBuilder(getString(R.string.login_laws_prefix));
        for (ILoginConfigApi.Law law : UnifyLoginApi.getConfigApi().getLaws()) {
            laws.append(" <a href=\"").append(TextUtils.htmlEncode(law.link)).append("\">《")
                    .append(TextUtils.htmlEncode(law.name)).append("》</a>");
        }
        TextView lawsView = findViewById(R.id.login_laws);
        lawsView.setText(Html.fromHtml(laws.toString()));
        lawsView.setMovementMethod(LinkMovementMethod.getInstance());
        getCode.setOnClickListener(v -> sendCode());
        submit.setOnClickListener(v -> submit());
        presenter = new ActionPresenter<>(this, this);
        presenter.updateState(scene == LoginScene.SCENE_CHANGE_CELL ? LoginState.STATE_NEW_PHONE
                : scene == LoginScene.SCENE_LOGIN ? LoginState.STATE_PHONE : LoginState.STATE_PRE_SET_PWD);
        if (scene == LoginScene.SCENE_LOGIN) {
            showOneKey(UnifyLoginApi.getConfigApi().getOneKeyLogin());
        }
    }

    private void showOneKey(OneKeyLoginBase login) {
        if (login == null || !login.isSupport()) {
            return;
        }
        login.getPhone(new OneKeyCallback() {
            @Override
            public void onSuccess(OneKeyPhoneModel model) {
                oneKey.setText(model.phone + " " + login.getLoginText());
                oneKey.setVisibility(View.VISIBLE);
                oneKey.setOnClickListener(v -> login.login(OneLoginActivity.this, new LoginCallback() {
                    @Override
                    public void onSuccess(String token, int loginType) {
                        setLoading(true);
                        LoginModel.getInstance(OneLoginActivity.this).signInByOneKey(token, new SignIn());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        setError(e.getMessage());
                    }
                }));
            }

            @Override
            public void onFailure(String reason) {
                oneKey.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    private boolean checkPhone() {
        boolean valid = text(phone).matches("1\\d{10}");
        setError(valid ? null : getString(R.string.login_phone_invalid));
        return valid;
    }

    private void sendCode() {
        if (state != LoginState.STATE_PRE_SET_PWD && !checkPhone()) {
            return;
        }
        String cell = state == LoginState.STATE_PRE_SET_PWD ? LoginStore.getInstance().getCell() : text(phone);
        LoginModel.getInstance(this).sendCode(cell, presenter.getSceneValue(), new Answer(false));
    }

    private void submit() {
        if (loading) {
            return;
        }
        LoginModel model = LoginModel.getInstance(this);
        String ticket = LoginStore.getInstance().getToken();
        if ((state == LoginState.STATE_PHONE || state == LoginState.STATE_NEW_PHONE) && !checkPhone()) {
            return;
        }
        if (state != LoginState.STATE_SET_PWD && text(code).isEmpty()) {
            setError(getString(R.string.login_code_empty));
            return;
        }
        if ((state == LoginState.STATE_SET_PWD || state == LoginState.STATE_PRE_SET_PWD)
                && !text(password).matches(".{6,20}")) {
            setError(getString(R.string.login_password_invalid));
            return;
        }
        setLoading(true);
        if (state == LoginState.STATE_PHONE) {
            messenger.setCell(text(phone));
            model.signInByCode(text(phone), text(code), new SignIn());
        } else if (state == LoginState.STATE_NEW_PHONE) {
            model.changeCell(ticket, text(phone), text(code), new Answer(true));
        } else {
            model.setPassword(ticket, text(code), text(password), new Answer(true));
        }
    }

    /** A sign-in's answer: saved and followed by its actions through the presenter. */
    private class SignIn implements RpcService.Callback<BaseLoginSuccessResponse> {
        @Override
        public void onSuccess(BaseLoginSuccessResponse response) {
            if (response == null || response.errno != 0) {
                setLoading(false);
                setError(response == null ? getString(R.string.login_net_error) : response.error);
                return;
            }
            signedIn = true;
            presenter.onLoginSuccess(response);
        }

        @Override
        public void onFailure(IOException e) {
            setLoading(false);
            setError(getString(R.string.login_net_error));
        }
    }

    /** The answer to a code, or to a new phone or a password (next: these lead to the next action, if any). */
    private class Answer implements RpcService.Callback<BaseResponse> {
        private final boolean next;

        Answer(boolean next) {
            this.next = next;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            if (response == null || response.errno != 0) {
                setLoading(loading && !next);
                setError(response == null ? getString(R.string.login_net_error) : response.error);
            } else if (next) {
                if (state == LoginState.STATE_NEW_PHONE) {
                    LoginStore.getInstance().setPhone(text(phone));
                }
                setError(null);
                presenter.restart();
            }
        }

        @Override
        public void onFailure(IOException e) {
            setLoading(loading && !next);
            setError(getString(R.string.login_net_error));
        }
    }

    @Override
    public FragmentMessenger getMessenger() {
        return messenger;
    }

    @Override
    public LoginState getState() {
        return state;
    }

    @Override
    public void onStateChanged(LoginState from, LoginState to) {
        state = to;
        boolean phonePage = to == LoginState.STATE_PHONE || to == LoginState.STATE_NEW_PHONE;
        title.setText(phonePage ? (to == LoginState.STATE_PHONE ? R.string.login_title_phone
                : R.string.login_title_new_phone) : R.string.login_title_set_pwd);
        phone.setVisibility(phonePage ? View.VISIBLE : View.GONE);
        code.setVisibility(to != LoginState.STATE_SET_PWD ? View.VISIBLE : View.GONE);
        getCode.setVisibility(code.getVisibility());
        password.setVisibility(phonePage ? View.GONE : View.VISIBLE);
        oneKey.setVisibility(to == LoginState.STATE_PHONE ? oneKey.getVisibility() : View.GONE);
        code.setText("");
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        submit.setEnabled(!loading);
        submit.setText(loading ? R.string.login_loading : R.string.login_submit);
    }

    @Override
    public void setError(String text) {
        error.setText(text);
        error.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** -1: no page is left, the flow has done its work. */
    @Override
    public void setContentLayout(int layoutId) {
        if (layoutId != -1) {
            setContentView(layoutId);
        } else if (!done) {
            done = true;
            UnifyLoginApi.getActionApi().finish(messenger.getScene(), this, true);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!done) {
            done = true;
            if (signedIn) { // left before the actions the passport asked for: no login
                LoginStore.getInstance().resetLoginState();
            }
            UnifyLoginApi.getActionApi().finish(messenger.getScene(), this, false);
        }
    }
}

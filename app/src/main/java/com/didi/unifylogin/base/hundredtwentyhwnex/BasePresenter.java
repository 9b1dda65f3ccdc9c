package com.didi.unifylogin.base.hundredtwentyhwnex;

import android.content.Context;

import com.didi.unifylogin.base.flow.ActionStore;
import com.didi.unifylogin.base.flow.StateRouter;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.model.LoginModel;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.request.LoginActionParam;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.base.view.ability.IBaseView;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public class BasePresenter<V extends IBaseView>
        implements IPresenter {
    protected String tag = getClass().getSimpleName();
    protected V view;
    protected Context context;
    protected FragmentMessenger messenger;

    public BasePresenter(final V view, Context context) {
        this.view = view;
        this.context = context;
        messenger = getMessenger();
    }

    public FragmentMessenger getMessenger() {
        if (view != null) {
            return view.getMessenger();
        }
        return null;
    }

    @Override
    public LoginScene getScene() {
        if (messenger != null) {
            return messenger.getScene();
        }
        return LoginScene.SCENE_LOGIN;
    }

    @Override
    public int getSceneValue() {
        return getScene().getSceneNum();
    }

    @Override
    public void setScene(LoginScene scene) {
        if (scene == null) {
            return;
        }
        if (messenger != null) {
            messenger.setScene(scene);
        }
    }

    /**
     * 处理请求过后返回的Excuse状态
     */
    @Override
    public void updateState(LoginState state) {
        StateRouter.route(view.getState(), state, view);
        //因为设置了状态 这里关掉loading
        view.setLoading(false);
    }

    @Override
    public void onLoginSuccess(BaseLoginSuccessResponse successResponse) {
        //根据loginSuccess得到状态或者方法

        CountryListResponse.CountryRule countryRule = CountryManager.getInstance().getCountryRule(successResponse.countryId);
        if (countryRule != null) {
            //获取对应国家信息，过去国家电话区号和国家id等信息
            CountryManager.getInstance().setCountry(countryRule);
        }

        //1.将登录结果存入到缓存中
        LoginStore.getInstance().saveLoginResponse(successResponse, messenger);

        if (!view.isLoading()) {
            view.setContentLayout(-1);
        } else {
            view.setError(null);
            //获取到具体回调的response后，再请求download，获取后续的state或者其他操作
            LoginActionParam param = new LoginActionParam(context, getSceneValue())
                    .setCell(LoginStore.getInstance().getCell());
            param.setToken(LoginStore.getInstance().getToken());
            //数据获取完了，直接掉接口，走download流程
            LoginModel.getInstance(context)
                    .loadActions(param, new RpcService.Callback<ActionResponse>() {

                        @Override
                        public void onFailure(IOException e) {
                            view.setContentLayout(-1);
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(ActionResponse downloadResponse) {
                            if (downloadResponse == null || downloadResponse.errno != 0) {
                                //当downloadResponse为空或出错时
                                view.setContentLayout(-1);
                                return;
                            }
                            //1.设置缓存的action列表
                            ActionStore.setActions(downloadResponse.actions);

                            //2.需要重新获取一遍下一个展示界面，因为此时类型一直是登录注册类型
                            //此时走重新触发的流程，去掉loading的展示
                            restart();
                        }
                    });
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public void restart() {
        handleState(null);
    }

    /**
     * 封装了获得下一个界面的逻辑，从缓存中拿到下一个需要展示的界面
     * 如果从缓存中拿到了，就会直接拿到展示
     */
    @Override
    public void handleState(LoginState excuse) {
        LoginState newState = ActionStore.getNextState(excuse);
        if (newState != null) {
            if (messenger.getScene() == LoginScene.SCENE_PWD_LOGIN && LoginState.STATE_SET_PWD == newState) {
                updateState(LoginState.STATE_PRE_SET_PWD);
            } else {
                updateState(newState);
            }
            if (excuse != null || messenger.getScene() == LoginScene.SCENE_FORGETPWD) {
                //当存在特殊异常时，展示loading
                view.setLoading(true);
            }
        } else {
            view.setContentLayout(-1);
        }
    }
}

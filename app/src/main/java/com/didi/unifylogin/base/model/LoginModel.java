package com.didi.unifylogin.base.model;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.unifylogin.base.net.pojo.request.LoginActionParam;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;

/** The passport's sign-in requests; answers come on the main thread. */
public class LoginModel {
    private static LoginModel instance;
    private final Api api;

    private LoginModel(Context context) {
        api = new RpcServiceFactory(context).newRpcService(Api.class,
                RequestEnvService.getInstance().resolveUrl("passport.example/passport/login/v5/"));
    }

    public static synchronized LoginModel getInstance(Context context) {
        if (instance == null) {
            instance = new LoginModel(context);
        }
        return instance;
    }

    public void sendCode(String cell, int scene, RpcService.Callback<BaseResponse> callback) {
        api.sendCode(cell, scene, callback);
    }

    public void signInByCode(String cell, String code, RpcService.Callback<BaseLoginSuccessResponse> callback) {
        api.signInByCode(cell, code, callback);
    }

    public void signInByOneKey(String token, RpcService.Callback<BaseLoginSuccessResponse> callback) {
        api.signInByOneKey(token, callback);
    }

    public void loadActions(LoginActionParam param, RpcService.Callback<ActionResponse> callback) {
        api.loadActions(param.scene, param.cell, param.token, callback);
    }

    public void setPassword(String ticket, String code, String password, RpcService.Callback<BaseResponse> callback) {
        api.setPassword(ticket, code, password, callback);
    }

    public void changeCell(String ticket, String newCell, String code, RpcService.Callback<BaseResponse> callback) {
        api.changeCell(ticket, newCell, code, callback);
    }

    interface Api extends RpcService {
        @Path("sendCode")
        void sendCode(@BodyParameter("cell") String cell, @BodyParameter("scene") int scene,
                      Callback<BaseResponse> callback);

        @Path("signInByCode")
        void signInByCode(@BodyParameter("cell") String cell, @BodyParameter("code") String code,
                          Callback<BaseLoginSuccessResponse> callback);

        @Path("signInByOneKey")
        void signInByOneKey(@BodyParameter("token") String token, Callback<BaseLoginSuccessResponse> callback);

        @Path("loginActions")
        void loadActions(@BodyParameter("scene") int scene, @BodyParameter("cell") String cell,
                         @BodyParameter("ticket") String ticket, Callback<ActionResponse> callback);

        @Path("setPassword")
        void setPassword(@BodyParameter("ticket") String ticket, @BodyParameter("code") String code,
                         @BodyParameter("password") String password, Callback<BaseResponse> callback);

        @Path("changeCell")
        void changeCell(@BodyParameter("ticket") String ticket, @BodyParameter("new_cell") String newCell,
                        @BodyParameter("code") String code, Callback<BaseResponse> callback);
    }
}

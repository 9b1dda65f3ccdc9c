/*
 * Android view model that fetches bank card details for a token held in LiveData and publishes the
 * result to observers. The constructor builds one RPC client. Callers set tokenLiveData and then
 * call fetchBankCardInfo, whose asynchronous success callback posts into bankCardLiveData.
 */
package com.didi.payment.sign.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.didi.sdk.business.api.RequestEnvService;

import com.didi.payment.sign.server.PaymentSignService;
import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;
import java.util.HashMap;

public class PaymentSettingViewModel extends AndroidViewModel {

    private String tag = "PaymentSettingViewModel";

    /**
     * Updated with postValue, so it can be written from the RPC callback thread while observers
     * receive the value on the main thread.
     */
    public MutableLiveData<BankCardInfo> bankCardLiveData = new MutableLiveData<BankCardInfo>();

    public MutableLiveData<String> tokenLiveData = new MutableLiveData<String>();

    private PaymentSignService paymentSignService;

    public PaymentSettingViewModel(Application application) {
        super(application);
        RpcServiceFactory rpcServiceFactory = new RpcServiceFactory(getApplication());
        paymentSignService = rpcServiceFactory
                .newRpcService(PaymentSignService.class, RequestEnvService.getInstance().resolveUrl("https://pay.payments.example"));
    }

    /**
     * The token is read at call time. A null or empty token ends the call with no request and no
     * LiveData change.
     */
    public void fetchBankCardInfo() {
        String token = tokenLiveData.getValue();
        if(token == null || token.length() == 0) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appid", "YOUR_APP_ID");
        paymentSignService.getBankCardInfo(params, new RpcService.Callback<BankCardInfo>() {
            @Override
            public void onSuccess(final BankCardInfo result) {
                Log.d(tag, "onSuccess result:" + result.toString());
                bankCardLiveData.postValue(result);
            }

            @Override
            public void onFailure(final IOException e) {
                Log.e(tag, "onFailure result:" + e.getMessage());
            }
        });
    }
}

package com.didi.payment.sign.server;

import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;

import java.util.Map;

/** The pay settings' requests. */
public interface PaymentSignService extends RpcService {
    /** The payer's bank cards. */
    @Path("/bankcard/info")
    void getBankCardInfo(@BodyParameter("") Map<String, Object> params, RpcService.Callback<BankCardInfo> callback);
}

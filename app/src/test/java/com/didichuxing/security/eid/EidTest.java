package com.didichuxing.security.eid;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.face.FaceVerifyServiceImplTest;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.eid.api.RiskGatewayApi;
import com.didichuxing.security.eid.bean.EidSessionIdParam;
import com.didichuxing.security.eid.bean.GuideParam;
import com.didichuxing.security.eid.bean.GuideResult;
import com.didichuxing.security.eid.bean.SessionIdResult;
import com.didichuxing.security.eid.sdk.EidlinkSdk;
import com.eidlink.idocr.sdk.listener.OnEidInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class EidTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();

    private abstract class Heard<T> implements RpcService.Callback<T> {
        @Override
        public void onFailure(IOException e) {
            heard.add(e.toString());
        }
    }

    @Test
    public void anEidSessionAndGuideComeFromTheRiskGatewayAndTheSdkStartFailsWithoutTheCloud() {
        RiskGatewayApi api = new RpcServiceFactory(RuntimeEnvironment.getApplication())
                .newRpcService(RiskGatewayApi.class, RequestEnvService.getInstance().getHost());
        EidSessionIdParam session = new EidSessionIdParam();
        session.token = "t";
        session.bizCode = 7;
        api.requestSessionId(session, Collections.emptyMap(), new Heard<SessionIdResult>() {
            @Override
            public void onSuccess(SessionIdResult r) {
                heard.add(r.data.result.sessionId);
            }
        });
        FaceVerifyServiceImplTest.await(() -> heard.size() == 1);
        GuideParam guide = new GuideParam();
        guide.sessionId = heard.get(0);
        api.requestGuide(guide, Collections.emptyMap(), new Heard<GuideResult>() {
            @Override
            public void onSuccess(GuideResult r) {
                heard.add(r.data.code + " " + r.data.result.sessionId);
            }
        });
        FaceVerifyServiceImplTest.await(() -> heard.size() == 2);
        assertEquals("[eid-t, 100000 eid-t]", heard.toString());

        EidlinkSdk.init(RuntimeEnvironment.getApplication(), new OnEidInitListener() {
            @Override
            public void onSuccess() {
                heard.add("ready");
            }

            @Override
            public void onFailed(int errorCode) {
                heard.add("failed " + errorCode);
            }
        });
        assertEquals("failed -1", heard.get(2));
    }
}

/*
 * Starts a payment for an order through UniversalPayAPI on the current top activity and reports
 * the outcome to an optional PayCallback. The payment parameters come from the display id, the
 * channel, the app access key, the driver token and, if setPayInfo was called first, the fields of
 * PayInfo. On success the order id is recorded before the callback runs. A missing activity, an
 * exception while building or starting the payment, and a failure from the pay SDK all end in
 * onFailure. Listeners go into one static thread-safe set that is shared by every instance.
 */
package com.didi.sdk.foundation.pay;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.OrderRecorder;
import com.didi.sdk.business.api.PayService;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.didichuxing.foundation.spi.annotation.ServiceImpl;
import com.kf.universal.open.UniversalPayAPI;
import com.kf.universal.open.callback.PayResultCallback;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of PayService.
 *
 * Use it to perform pay, or listen to the pay result.
 */
@ServiceImpl(PayService.class)
public class PayServiceImpl implements PayService {

  private static final String TAG = "PayService -> ";

  /**
   * Static, so every instance shares it; the ConcurrentHashMap-backed set allows add and remove
   * from any thread, and adding the same listener twice stores it once.
   */
  static final Set<Listener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());

  /**
   * Stays null until setPayInfo is called, and buildPayParams then leaves wxAppId, tcTerminal,
   * host and theme at their defaults.
   */
  private PayInfo payInfo;

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPayInfo(PayInfo payInfo) {
    this.payInfo = payInfo;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void pay(final String displayId, int channelId, final String orderId, final PayCallback callback) {
    FragmentActivity activity = ActivityService.getInstance().getTopActivity();
    // With no usable activity the pay screen cannot open, so the caller is told of failure at once
    // and nothing is recorded.
    if (ActivityUtils.isActivityUnavailable(activity)) {
      if (null != callback) {
        callback.onFailure();
      }
      return;
    }

    try {
      // A non-numeric or null access key makes parseInt throw, which lands in the catch below, so
      // the caller gets onFailure instead of a crash.
      UniversalPayParams params = buildPayParams(displayId, channelId);
      UniversalPayAPI.startPayActivity(activity, params, new PayResultCallback() {
        @Override
        public void onSuccess() {
          // The order is recorded before the caller's onSuccess, so the callback can rely on it
          // already being recorded.
          OrderRecorder.getInstance().recordOrder(orderId);
          if (null != callback) {
            callback.onSuccess();
          }
        }

        @Override
        public void onFailure() {
          if (null != callback) {
            callback.onFailure();
          }
        }
      });
    } catch (Exception e) {
      LogService.getInstance().error(TAG, "Failed to performPay. ", e);
      if (null != callback) {
        callback.onFailure();
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  private UniversalPayParams buildPayParams(String outTradeId, int src) {
    final AppInfoService appInfo = AppInfoService.getInstance();
    UniversalPayParams payParams = new UniversalPayParams();
    payParams.outTradeId = outTradeId;
    payParams.source = src;
    payParams.accessKeyId = Integer.parseInt(appInfo.getAccessKeyId());
    payParams.outToken = DriverInfoService.getInstance().getToken();
    if (null != payInfo) {
      payParams.wxAppId = payInfo.getWxAppId();
      payParams.tcTerminal = payInfo.getTcTerminal();
      // The request host depends on the environment carried by PayInfo, so each env can point
      // payments at a different server.
      payParams.host = RequestEnvService.getInstance().getHost(payInfo.getEnv());
      payParams.theme = mapTheme(payInfo.getTheme());
    }
    return payParams;
  }

  /**
   * Theme 1 is passed through as 1; every other value maps to 2.
   */
  private int mapTheme(int theme) {
    if (theme == 1) {
      return 1;
    }
    return 2;
  }

}

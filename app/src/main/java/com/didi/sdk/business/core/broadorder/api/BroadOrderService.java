/*
 * Contract for the broadcast-order feature: the current order, both directly and as LiveData, an
 * enabled flag, the order filter, the rush config, a BigInteger key computed from an order and a
 * tab, a pull-type setter, and attempts to open the order screen from an Activity or with a
 * dispatch Intent. The proxy in this package resolves it through ServiceLoader, which is why it is
 * marked as a service interface.
 */
package com.didi.sdk.business.core.broadorder.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.RushConfigApi;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.math.BigInteger;

@ServiceInterface
public interface BroadOrderService {

    RushConfigApi.RushConfig getRushConfig();

    LiveData<BroadOrder> getOrderLiveData();

    boolean isEnabled();

    BroadOrder getOrder();

    OrderFilter getOrderFilter();

    BigInteger computeOrderKey(BroadOrder order, int orderTab);

    void setOrderFilter(OrderFilter orderFilter);

    boolean tryOpenBroadOrder(Activity activity);

    boolean tryOpenBroadOrderWithIntent(FragmentActivity activity, Intent dispatchParam);

    void setPullType(int pullType);
}

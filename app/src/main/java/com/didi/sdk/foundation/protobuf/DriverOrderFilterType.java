package com.didi.sdk.foundation.protobuf;

/** Why an order was kept from the driver (reported with the filtered order). */
public enum DriverOrderFilterType {
    DriverOrderFilterType_OnOrderShowing,
    DriverOrderFilterType_IsServerCanNotShowOrder,
    DriverOrderFilterType_ViewCanNotShowOrder
}

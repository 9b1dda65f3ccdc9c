package com.didi.sdk.business.api.serving.model;

/** An order the driver serves: its id and type (4 a speed order, which takes serial orders). */
public class BaseOrder {
    private final String oid;
    private final int orderType;
    /** The serving status (4: on the trip, the passenger aboard). */
    private volatile int status;

    public BaseOrder(String oid, int orderType) {
        this.oid = oid;
        this.orderType = orderType;
    }

    public String getOrderId() {
        return oid;
    }

    public boolean isValid() {
        return oid != null && !oid.isEmpty();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The business line the order belongs to (0 when not told). */
    public int getBusinessId() {
        return 0;
    }

    public int getOrderType() {
        return orderType;
    }
}

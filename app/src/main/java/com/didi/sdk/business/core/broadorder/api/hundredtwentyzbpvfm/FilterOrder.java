/*
 * Holds an order's status code and business id for filtering, and the four is-predicates test the
 * status against fixed codes. The constructors are private, so fromServing is the only way to
 * create one. The update methods call the chained setters, so they change this same object and
 * return it rather than a copy.
 */
package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

import com.didi.sdk.business.api.serving.model.BaseOrder;

public class FilterOrder implements StatusInfo {
    public int status;
    public int businessId = 0;

    private FilterOrder() {
        // nothing to do
    }

    private FilterOrder(int status, int businessId) {
        this.status = status;
        this.businessId = businessId;
    }

    /**
     * Status and business id are copied once as ints, so later changes to the serving order do not
     * show here.
     */
    public static StatusInfo fromServing(BaseOrder servingOrder) {
        return new FilterOrder(servingOrder.getStatus(), servingOrder.getBusinessId());
    }

    @Override
    public int getStatus() {
        return status;
    }

    public FilterOrder setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public int getBusinessId() {
        return businessId;
    }

    public FilterOrder setBusinessId(int businessId) {
        this.businessId = businessId;
        return this;
    }

    /**
     * Each predicate is an exact match, so a status such as 3 satisfies none of the four.
     */
    @Override
    public boolean isExpired() {
        return status == 2011;
    }

    @Override
    public boolean isNew() {
        return status == 1;
    }

    @Override
    public boolean isAccepted() {
        return status == 2;
    }

    @Override
    public boolean isFinished() {
        return status == 4;
    }

    @Override
    public String toString() {
        return "FilterOrder{mStatus=" + status +
                ", mBusinessId=" + businessId + '}';
    }

    @Override
    public StatusInfo updateStatus(int status) {
        return setStatus(status);
    }

    @Override
    public StatusInfo updateBusinessId(int businessId) {
        return setBusinessId(businessId);
    }
}

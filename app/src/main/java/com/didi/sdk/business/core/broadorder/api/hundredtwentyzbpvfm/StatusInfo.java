/*
 * Contract for an order's status and business id, with update methods returning StatusInfo and
 * four status predicates.
 */
package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

public interface StatusInfo {
    /**
     * 获取订单的状态值
     */
    int getStatus();

    int getBusinessId();

    StatusInfo updateStatus(int status);

    StatusInfo updateBusinessId(int businessId);

    boolean isNew();

    boolean isExpired();

    boolean isAccepted();

    boolean isFinished();
}

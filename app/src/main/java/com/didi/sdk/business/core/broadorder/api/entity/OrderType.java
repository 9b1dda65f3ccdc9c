package com.didi.sdk.business.core.broadorder.api.entity;

/** The kind of order a filter service keeps away (BroadOrderFilterService.getOrderType); no file names a kind yet. */
public enum OrderType {
}

/*
 * Mutable OrderConfig whose status and three type fields are boxed and may be null, while pageType
 * is a plain int starting at 0. Instances come only from create, which applies reset, or from
 * copyOf. Setters change this same object and return it, so anyone sharing an instance sees later
 * changes. OrderStatus is a source-retained annotation grouping status constants 0 to 9.
 */
package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderFilterConfig implements OrderConfig {
    public Integer status;
    public Integer subType;
    public Integer extraType;
    public Integer orderType;
    public int pageType = 0;

    /**
     * Neither factory keeps this default of 3: create overwrites it through reset, and copyOf
     * overwrites it with the source's status.
     */
    private OrderFilterConfig() {
        // default
        status = 3;
    }

    public static OrderConfig create() {
        return new OrderFilterConfig().reset();
    }

    /**
     * Copies field by field. A null page type becomes 0, while a null status or type is copied as
     * null; for example, a source with status 1 and page type null gives status 1 and page 0.
     */
    public static OrderConfig copyOf(OrderConfig config) {
        OrderFilterConfig copy = new OrderFilterConfig();
        copy.status = config.getStatus();
        copy.subType = config.getSubType();
        copy.extraType = config.getExtraType();
        copy.orderType = config.getOrderType();
        Integer page = config.getPageType();
        copy.pageType = page != null ? page : 0;
        return copy;
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public OrderConfig setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public Integer getSubType() {
        return subType;
    }

    @Override
    public OrderConfig setSubType(int subType) {
        this.subType = subType;
        return this;
    }

    @Override
    public Integer getExtraType() {
        return extraType;
    }

    @Override
    public OrderConfig setExtraType(int extraType) {
        this.extraType = extraType;
        return this;
    }

    @Override
    public Integer getOrderType() {
        return orderType;
    }

    @Override
    public OrderConfig setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    @Override
    public Integer getPageType() {
        return pageType;
    }

    @Override
    public OrderConfig setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    @Override
    public OrderConfig reset() {
        status = 2;
        subType = null;
        extraType = null;
        orderType = null;
        pageType = 0;
        return this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatus {
        int statusZero = 0;
        int statusOne = 1;
        int statusTwo = 2;
        int statusThree = 3;
        int statusFour = 4;
        int statusFive = 5;
        int statusSix = 6;
        int statusSeven = 7;
        int statusEight = 8;
        int statusNine = 9;
    }
}

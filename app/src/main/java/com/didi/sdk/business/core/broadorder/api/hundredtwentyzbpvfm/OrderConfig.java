/*
 * Contract for a mutable order filter configuration. Setters return OrderConfig so calls can be
 * chained, getters return boxed Integer so an unset field can be null, and reset restores the
 * defaults.
 */
package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

public interface OrderConfig {

    int stateZero = 0;
    int stateOne = 1;
    int stateTwo = 2;
    int stateThree = 3;
    int stateFour = 4;
    int stateFive = 5;
    int stateSix = 6;

    /**
     * These repeat the values of stateTwo and stateOne, so comparisons cannot tell them apart.
     */
    int stateTwoAlt = 2;
    int stateOneAlt = 1;

    int codeDeniedPoi = 1001;
    int codeDeniedPoiAlt = 1002;
    int codeDeniedPage = 1003;
    int codeDeniedStatus = 1004;

    OrderConfig setPageType(int pageType);

    Integer getPageType();

    OrderConfig setStatus(int status);

    Integer getStatus();

    OrderConfig setSubType(int subType);

    Integer getSubType();

    OrderConfig setExtraType(int extraType);

    Integer getExtraType();

    OrderConfig setOrderType(int orderType);

    Integer getOrderType();

    OrderConfig reset();
}

/*
 * Static helpers that move data between the two models of one selection flow, PoiSelectParam and
 * AddressParam. The two toX methods copy matching fields one by one, renaming a few, and hand
 * callbacks over by reference, so both models then reach the same listeners. resolveCallType maps
 * an address type to a call type. The country helpers stamp one country onto POI base info across
 * any number of lists.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * poi 和 address 模组参数转换类
 */
public class PoiParamConverter {
    /**
     * Maps addressType 3 to 1 and 4 to 2; every other value yields -1. The argument must not be
     * null.
     */
    public static int resolveCallType(AddressParam addressParam) {
        if (addressParam.addressType == 3) {
            return 1;
        } else if (addressParam.addressType == 4) {
            return 2;
        }
        return -1;
    }

    /**
     * Same mapping for the selection model. Its default addressType of 1 gives -1.
     */
    public static int resolveCallType(PoiSelectParam poiParam) {
        if (poiParam.addressType == 3) {
            return 1;
        } else if (poiParam.addressType == 4) {
            return 2;
        }

        return -1;
    }

    /**
     * Writes countryId and countryCode into the base_info of each POI, changing the lists in
     * place. A null varargs array or a null list is skipped, and a POI whose base_info is null is
     * left as is; calling with no lists does nothing.
     */
    public static void setCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... recAddressLists) {
        if (recAddressLists == null) {
            return;
        }

        for (ArrayList<RpcPoi> recAddressList : recAddressLists) {
            if (recAddressList == null) {
                continue;
            }

            for (RpcPoi rpcPoi : recAddressList) {
                if (rpcPoi.base_info != null) {
                    rpcPoi.base_info.countryId = countryId;
                    rpcPoi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Performs the same in-place update as setCountryInfo, with the same handling of null arrays,
     * lists and base info.
     */
    public static void applyCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... recAddressLists) {
        if (recAddressLists == null) {
            return;
        }

        for (ArrayList<RpcPoi> recAddressList : recAddressLists) {
            if (recAddressList == null) {
                continue;
            }

            for (RpcPoi rpcPoi : recAddressList) {
                if (rpcPoi.base_info != null) {
                    rpcPoi.base_info.countryId = countryId;
                    rpcPoi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Returns null for null input; otherwise copies field by field. coordinateType and
     * requesterType land in coordinate_type and requester_type. The end point and way points of
     * the selection model are not carried over.
     */
    public static AddressParam toAddressParam(PoiSelectParam poiCommonParam) {
        if (poiCommonParam == null) {
            return null;
        }

        AddressParam addressParam = new AddressParam();

        addressParam.city_id = poiCommonParam.city_id;
        addressParam.departure_time = poiCommonParam.departure_time;
        addressParam.query = poiCommonParam.query;
        addressParam.order_type = poiCommonParam.order_type;

        addressParam.assist = poiCommonParam.assist;
        addressParam.mansearch = poiCommonParam.mansearch;
        addressParam.is_no_cache = poiCommonParam.is_no_cache;
        addressParam.is_test = poiCommonParam.is_test;

        addressParam.productid = poiCommonParam.productid;
        addressParam.accKey = poiCommonParam.accKey;
        addressParam.mapType = poiCommonParam.mapType;
        addressParam.coordinate_type = poiCommonParam.coordinateType;
        addressParam.requester_type = poiCommonParam.requesterType;
        addressParam.currentAddress = poiCommonParam.currentAddress;

        // targetAddress takes the start point's base_info only when hasValidStartPoi holds;
        // otherwise it keeps whatever a new AddressParam starts with.
        if (poiCommonParam.hasValidStartPoi()) {
            addressParam.targetAddress = poiCommonParam.startPoiAddressPair.rpcPoi.base_info;
        }

        addressParam.addressType = poiCommonParam.addressType;

        addressParam.showSelectCity = poiCommonParam.showSelectCity;
        addressParam.canSelectCity = poiCommonParam.canSelectCity;
        addressParam.isCrossCity = poiCommonParam.isCrossCity;
        addressParam.showAllCity = poiCommonParam.showAllCity;
        addressParam.fontScale = poiCommonParam.fontScale;
        addressParam.hideHomeCompany = poiCommonParam.hideHomeCompany;
        addressParam.isGlobalRequest = poiCommonParam.isGlobalRequest;
        addressParam.searchHint = poiCommonParam.searchHint;

        addressParam.passengerType = poiCommonParam.passengerType;

        // Both callbacks are passed as the same objects, so the two models share them.
        addressParam.managerCallback = poiCommonParam.managerCallback;
        addressParam.getUserInfoCallback = poiCommonParam.getUserInfoCallback;
        addressParam.setCities(poiCommonParam.getCities());
        addressParam.isDisplayTrafficReport = poiCommonParam.isDisplayTrafficReport;
        return addressParam;

    }

    /**
     * Inverse of toAddressParam, again returning null for null input.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam addressParam) {
        if (addressParam == null) {
            return null;
        }
        PoiSelectParam poiParam = new PoiSelectParam();

        poiParam.city_id = addressParam.city_id;
        poiParam.departure_time = addressParam.departure_time;
        poiParam.query = addressParam.query;
        poiParam.order_type = addressParam.order_type;

        poiParam.assist = addressParam.assist;
        poiParam.mansearch = addressParam.mansearch;
        poiParam.is_no_cache = addressParam.is_no_cache;
        poiParam.is_test = addressParam.is_test;

        poiParam.productid = addressParam.productid;
        poiParam.accKey = addressParam.accKey;
        poiParam.mapType = addressParam.mapType;
        poiParam.coordinateType = addressParam.coordinate_type;
        poiParam.requesterType = addressParam.requester_type;
        poiParam.currentAddress = addressParam.currentAddress;

        //RpcPoi
        RpcPoi rpcPoi = new RpcPoi(addressParam.targetAddress);
        // A start pair is always built, even when targetAddress is null; whether it counts as
        // valid is left to RpcPoi.isValid. Only base info survives a round trip through
        // AddressParam, since this step rebuilds the POI from it alone.
        PoiSelectPointPair poiSelectPointPair = new PoiSelectPointPair(rpcPoi);
        poiParam.startPoiAddressPair = poiSelectPointPair;
        // addressType is copied as is, so resolveCallType gives the same result for both models.
        poiParam.addressType = addressParam.addressType;

        poiParam.showSelectCity = addressParam.showSelectCity;
        poiParam.canSelectCity = addressParam.canSelectCity;
        poiParam.isCrossCity = addressParam.isCrossCity;
        poiParam.showAllCity = addressParam.showAllCity;
        poiParam.fontScale = addressParam.fontScale;
        poiParam.hideHomeCompany = addressParam.hideHomeCompany;
        poiParam.isGlobalRequest = addressParam.isGlobalRequest;
        poiParam.searchHint = addressParam.searchHint;
        poiParam.passengerType = addressParam.passengerType;
        poiParam.managerCallback = addressParam.managerCallback;
        poiParam.getUserInfoCallback = addressParam.getUserInfoCallback;
        // PoiSelectParam.setCities keeps the list it is given, so the new param holds the very
        // list getCities returned.
        poiParam.setCities(addressParam.getCities());
        poiParam.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;
        return poiParam;
    }
}

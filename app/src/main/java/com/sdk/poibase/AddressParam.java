package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;

/** The address page's input: the search, who asks, the place to start from and what the page may show. */
public class AddressParam<C> implements Serializable {
    public int city_id;
    public String departure_time;
    public String query;
    public String order_type;
    public String assist;
    public String mansearch;
    public String is_no_cache;
    public String is_test;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinate_type;
    public String requester_type;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public int addressType;
    public boolean showSelectCity;
    public boolean canSelectCity;
    public boolean isCrossCity;
    public boolean showAllCity;
    public float fontScale;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public String searchHint;
    public int passengerType;
    public LocationCallback managerCallback;
    public InfoProvider getUserInfoCallback;
    public boolean isDisplayTrafficReport;
    private ArrayList<C> cities;

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }
}

package com.didi.map.sug.business.data;

/** Who asks the driver map search: the driver's account and app, sent with each request. */
public class SugDriverInfo {
    public String token;
    public long driverId;
    public String accKey;
    public String accessKeyId;
    public String productId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    /** The host of the city list, when it is not the default API host. */
    public String cityListHost;
}

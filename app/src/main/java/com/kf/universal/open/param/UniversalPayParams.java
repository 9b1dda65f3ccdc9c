package com.kf.universal.open.param;

import java.io.Serializable;

/** What the cashier is opened with: the bill, the channel, the payer's token and the app's pay settings. */
public class UniversalPayParams implements Serializable {
    /** The bill to pay (the order's display id). */
    public String outTradeId;
    /** The pay channel chosen (126 balance, 209 UnionPay, 308 month pay). */
    public int source;
    public int accessKeyId;
    public String outToken;
    public String wxAppId;
    public int tcTerminal;
    public String host;
    public int theme;
    public String bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public boolean isThird;
    public int cityId;
    public String appID;
}

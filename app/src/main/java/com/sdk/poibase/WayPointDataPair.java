/*
 * Holds one way point: its POI, city, address type and source, plus whether it was passed and
 * whether it may be edited.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable{
    public static String SOURCE_SUG="sug";
    public static String SOURCE_REC="rec";
    private static final long serialVersionUID = 44383079964702234L;
    public int addressType;
    public boolean isHasPass=false;  //途经点是否经过
    public boolean isEnableEdit=true; //途经点是否可编辑
    public RpcPoi rpcPoi;
    public String sourceType=""; //途经点来源
    public RpcCity rpcCity; // 城市数据
    public WayPointDataPair(){
    }

    /**
     * Sets only the address type, passed flag and POI; isEnableEdit stays true and sourceType
     * stays empty.
     */
    public WayPointDataPair(int addressType,boolean isHasPass,RpcPoi rpcPoi){
        this.addressType=addressType;
        this.isHasPass=isHasPass;
        this.rpcPoi=rpcPoi;
    }

    /**
     * Prints only addressType and the POI, writing null when no POI is set.
     */
    @Override
    public String toString() {
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}

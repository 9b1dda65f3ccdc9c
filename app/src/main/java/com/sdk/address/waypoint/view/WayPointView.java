package com.sdk.address.waypoint.view;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.recsug.TipsInfo;

import java.util.ArrayList;

public interface WayPointView {

    /**
     * 更新常用地址一块数据
     *
     * @param commonPoiRsp 常用地址数据
     */
    void updateCommonPoi(RpcCommonPoi commonPoiRsp);

    /**
     * 显示溢出到搜索框上方的Tips
     *
     * @param data 数据
     */
    void showTips(TipsInfo data);

    /**
     * 隐藏 溢出到搜索框上方的Tips
     */
    void hideTips();

    //Return whether tips is showing
    boolean isTipsShowing();

    /**
     * 显示常用地址栏
     *
     * @param show 是否显示
     */
    void setCommonPoiVisible(boolean show);


    void clearCommonPoi();

    /**
     * 显示进度条
     *
     * @param show 是否显示
     */
    void setProgressVisible(boolean show);

    /**
     * 显示Poi检索项
     *
     * @param closeable 此项能否被关闭
     * @param recsug    联想词结果
     * @param poiList   poi结果
     */
    void showRecSugList(boolean closeable, RpcRecSug.RecSugData recsug, ArrayList<RpcPoi> poiList);

    /**
     * 仅仅显示联想词
     *
     * @param closeable 此项能否被关闭
     */
    void showTextTip(boolean closeable, String keys);

    /**
     * 隐藏搜索项目啦表
     */
    void hideRecSugList();

    void setTipsVisible(boolean show);

    void showMessage(String msg);

    void clearResults();

    void showNoResult();

    void setNoResult(boolean show);

    /**
     *  显示问题反馈框
     */
    void setMessageVisible(boolean show);

    /**
     * 隐藏问题反馈框
     */
    void hideMessage();


    void showCommonPoi(RpcCommonPoi recsug);

    /**
     * 显示对应的地址点选择界面
     * @param task  当前Task的位置
     * @param bean  地址点信息
     */
    void showPoiInfo(int task, RpcPoiBaseInfo bean);

    String getResourceText(int resId);
}

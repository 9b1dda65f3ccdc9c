package com.didi.common.map.hundredtwentyzbpvfm;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapElement extends ApiTag {
    /**
     * 获取MapElement关联的tag
     * @return
     */
    Object getTag();

    /**
     * 获取MapElement的name
     * @return
     * @throws MapNotExistApiException
     */
    String getName() throws MapNotExistApiException;

    /**
     * 获取MapElement是否可用
     * @return
     * @throws MapNotExistApiException
     */
    boolean isEnabled() throws MapNotExistApiException;

    /**
     * 获取Element是否可见
     * @return
     * @throws MapNotExistApiException
     */
    boolean isVisible() throws MapNotExistApiException;
    /**
     * 设置Element是否可见
     *
     * @param visible
     * @throws MapNotExistApiException
     */
    void setVisible(boolean visible) throws MapNotExistApiException;

    /**
     * 获取zIndex
     * @return
     * @throws MapNotExistApiException
     */
    int getZIndex() throws MapNotExistApiException;
    /**
     * 设置zIndex
     *
     * @param zIndex
     * @throws MapNotExistApiException
     */
    void setZIndex(int zIndex) throws MapNotExistApiException;


    /**
     * 从地图上删除此MapElement
     * @throws MapNotExistApiException
     */
    void remove() throws MapNotExistApiException;

}

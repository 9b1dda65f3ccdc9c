/*
 * Declares the contract for a map element that holds a group of MapFeature objects. Callers add
 * features in bulk, then query, show or hide, update or remove them, either by the feature itself
 * or by a name. getNames lists those names. Every method declares MapNotExistApiException, so
 * callers must handle it on each call.
 */
package com.didi.common.map.hundredtwentyzbpvfm;

import com.didi.common.map.model.ElementUpdate;
import com.didi.common.map.model.MapFeature;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface FeatureGroup extends MapElement{

    void addFeatures(List<MapFeature> list) throws MapNotExistApiException;

    boolean containsFeature(MapFeature feature) throws MapNotExistApiException;

    boolean containsNamed(String name) throws MapNotExistApiException;

    List<String> getNames() throws MapNotExistApiException;

    boolean isFeatureVisible(MapFeature feature) throws MapNotExistApiException;

    boolean isNamedVisible(String name) throws MapNotExistApiException;

    boolean setFeatureVisible(MapFeature feature, boolean visible) throws MapNotExistApiException;

    boolean setNamedVisible(String name, boolean visible) throws MapNotExistApiException;

    /**
     * Applies one visibility flag to the group as a whole, unlike the per-feature and per-name
     * setters above.
     */
    void setFeaturesVisible(boolean visible) throws MapNotExistApiException;

    void setClickable(boolean clickable) throws MapNotExistApiException;

    void removeFeature(MapFeature feature) throws MapNotExistApiException;

    void removeNamed(String name) throws MapNotExistApiException;

    boolean updateFeature(MapFeature feature, ElementUpdate update) throws MapNotExistApiException;

    boolean updateNamed(String name, ElementUpdate update) throws MapNotExistApiException;
}

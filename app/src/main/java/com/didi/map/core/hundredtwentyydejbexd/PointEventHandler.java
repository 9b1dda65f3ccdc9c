/*
 * Declares addListener overloads taking either a PositionInfo or a LabeledGeoPoint.
 */
package com.didi.map.core.hundredtwentyydejbexd;

public interface PointEventHandler {
    public void addListener(PositionInfo listener);

    public void addListener(LabeledGeoPoint listener);
}

/*
 * Plain stand-in for the tracking library's floating feedback state: the dynamic menu items, kept in memory.
 */
package com.didichuxing.omega.sdk.feedback;

import java.util.ArrayList;
import java.util.List;

public final class FloatingViewState {
    private static final FloatingViewState INSTANCE = new FloatingViewState();
    private final List<String> dynamicMenuItems = new ArrayList<>();

    public static FloatingViewState getInstance() {
        return INSTANCE;
    }

    public List<String> getDynamicMenuItems() {
        return dynamicMenuItems;
    }

    public void clearDynamicMenuItem() {
        dynamicMenuItems.clear();
    }
}

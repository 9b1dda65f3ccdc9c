package com.didi.common.map.model;

/** An item shown under a tag, at a position. */
public class TaggedItem {
    public final String id;
    public final LatLng position;

    public TaggedItem(String id, LatLng position) {
        this.id = id;
        this.position = position;
    }
}

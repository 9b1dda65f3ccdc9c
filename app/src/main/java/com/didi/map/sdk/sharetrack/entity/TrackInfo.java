package com.didi.map.sdk.sharetrack.entity;

/** One track a TracksCallback receives. */
public class TrackInfo {
}

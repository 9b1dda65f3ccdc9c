package com.didi.map.sdk.sharetrack.entity;

/** The state of a shared track, as a StateListener hears it. */
public class TrackState {
}

package com.didi.nav.sdk.common.data;

/** A change the navigation view tells its listeners. */
public class ChangeEvent {
}

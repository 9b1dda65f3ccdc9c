/*
 * Plain stand-in for the navigation engine (com.didi.navi), which runs natively on a device: its types only.
 */
package com.didi.navi.core.model;

/** What the engine tells on arrival. */
public class NavArrivedEventBackInfo {
}

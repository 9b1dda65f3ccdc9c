/*
 * Plain stand-in for the navigation engine (com.didi.navi), which runs natively on a device: its types only.
 */
package com.didi.navi.core.model;

/** The speed the engine measured. */
public class NavSpeedInfo {
}

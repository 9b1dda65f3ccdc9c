package com.didi.sdk.business.api;

/** The base of the screenshot share component. */
public abstract class AbstractScreenShotHelper implements ShareServiceProvider.ScreenShotShare {
}

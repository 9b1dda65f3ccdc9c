package com.didi.nav.sdk.common.event;

/** Hears the assistant of the navigation. */
public interface AssistantListener {
}

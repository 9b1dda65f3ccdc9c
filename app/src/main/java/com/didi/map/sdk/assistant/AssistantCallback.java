package com.didi.map.sdk.assistant;

/** Told when the user acts on an assistant message. */
public interface AssistantCallback {
}

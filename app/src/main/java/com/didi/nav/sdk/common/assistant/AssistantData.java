package com.didi.nav.sdk.common.assistant;

/** What the assistant shows with a route detail. */
public class AssistantData {
}

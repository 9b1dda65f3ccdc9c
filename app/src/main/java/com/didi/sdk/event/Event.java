package com.didi.sdk.event;

public class Event {
}

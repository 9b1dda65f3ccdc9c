package com.didi.map.sdk.assistant.hundredtwentyydejbexd;

public class EventHolder {
}

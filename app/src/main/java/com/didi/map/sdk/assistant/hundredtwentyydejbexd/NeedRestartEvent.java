package com.didi.map.sdk.assistant.hundredtwentyydejbexd;

/**
 * 需要重启的event
 *
 */
public class NeedRestartEvent {

}

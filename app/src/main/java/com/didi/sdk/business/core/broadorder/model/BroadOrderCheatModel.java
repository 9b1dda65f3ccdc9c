package com.didi.sdk.business.core.broadorder.model;

/** What a grab reports of a suspected cheat (none of it is read here). */
public class BroadOrderCheatModel {
}

package com.didi.security.diface.appeal.event;

/** The driver left the appeal. */
public class AppealExitEvent {
}

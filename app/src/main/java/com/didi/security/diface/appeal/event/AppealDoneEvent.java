package com.didi.security.diface.appeal.event;

/** The appeal is done: its pages close. */
public class AppealDoneEvent {
}

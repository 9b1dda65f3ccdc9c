package com.didi.aoe.biz.common.predicate;

public interface Condition<T> {
    boolean matches(T t);
}

package com.didi.aoe.biz.common.transform;

public interface Transformer<T, P> {
    P convert(T t);
}

package com.didichuxing.tracklib.window;

import com.didichuxing.tracklib.model.TimedModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * 时间窗口：只保留与最新数据相差不超过窗口时长的数据
 */
public class TimeWindow<T extends TimedModel> {
    private final long windowMillis;
    private final Deque<T> items = new ArrayDeque<>();

    public TimeWindow(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    public synchronized void add(T item) {
        items.addLast(item);
        while (item.getTimeStamp() - items.peekFirst().getTimeStamp() > windowMillis) {
            items.pollFirst();
        }
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized void clear() {
        items.clear();
    }

    public synchronized List<T> snapshot() {
        return new ArrayList<>(items);
    }
}

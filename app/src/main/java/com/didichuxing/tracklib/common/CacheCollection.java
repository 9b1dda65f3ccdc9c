/*
 * Buffers timestamped items in a concurrent queue. Each add is first filtered by a minimum spacing
 * and an optional same-timestamp rule, both checked against the last accepted item.
 * TrackerUtils.removeExpired then trims the queue using holdMillis. The field latest tracks the
 * last accepted item and drives both filters. Readers take copies, drained lists, time ranges or
 * the tail, without holding any lock.
 */
package com.didichuxing.tracklib.common;

import com.didichuxing.tracklib.model.TimedModel;
import com.didichuxing.tracklib.util.TrackLogger;
import com.didichuxing.tracklib.util.TrackerUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Wrapper of any collection like queue, that holds cached list of object for some milliseconds,
 * and flush cache automatically when timeout.
 */
public class CacheCollection<T extends TimedModel> {

    private static final String TAG = "CacheCollection";

    private Queue<T> queue = new ConcurrentLinkedQueue<T>();
    private long holdMillis;
    private long minIntervalMillis = 0;
    private boolean allowDuplicates = true;
    /**
     * Last item accepted by add; clear and drain do not reset it, so filtering after a clear still
     * compares against it.
     */
    private T latest;

    public CacheCollection(long holdMillis) {
        this(holdMillis, true);
    }

    public CacheCollection(long holdMillis, boolean allowDuplicates) {
        this.holdMillis = holdMillis;
        this.allowDuplicates = allowDuplicates;
    }

    public void setMinIntervalMillis(long millis) {
        this.minIntervalMillis = millis;
    }

    public void setAllowDuplicates(boolean allow) {
        this.allowDuplicates = allow;
    }

    public T getLatest() {
        return latest;
    }

    public void add(T value) {
        if (value == null) {
            return;
        }

        if (!passesIntervalCheck(value)) {
            return;
        }

        if (!passesDuplicateCheck(value)) {
            return;
        }

        // The item is queued before trimming runs, and latest moves only for items that passed
        // both checks, so rejected items never shift the reference point.
        queue.add(value);
        TrackerUtils.removeExpired(queue, holdMillis);
        latest = value;
    }

    public List<T> getAll() {
        List<T> list = new ArrayList<>(queue);
        return list;
    }

    public List<T> drain() {
        List<T> list = new LinkedList<T>();
        T value;
        while ((value = queue.poll()) != null) {
            list.add(value);
        }
        return list;
    }

    public void clear() {
        queue.clear();
    }

    public long getHoldMillis() {
        return holdMillis;
    }

    public void setHoldMillis(long holdMillis) {
        this.holdMillis = holdMillis;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return queue.peek();
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    private boolean passesIntervalCheck(T value) {
        if (minIntervalMillis <= 0 || latest == null) {
            return true;
        }
        long spanTime = value.getTimeStamp() - latest.getTimeStamp();

        // A zero or negative gap, such as an equal or older timestamp, passes here; equal
        // timestamps are then left to passesDuplicateCheck.
        if (spanTime <= 0) {
            // 时间戳错误的数据不做控制
            return true;
        }

        // With minIntervalMillis 1000 and latest at 5000, an item at 5600 is dropped and one at
        // 6000 is kept.
        return spanTime >= minIntervalMillis;
    }

    private boolean passesDuplicateCheck(T value) {
        return this.allowDuplicates || latest == null || value.getTimeStamp() != latest.getTimeStamp();
    }

    public boolean isExpired(long duration) {
        // peek returns the head, the earliest inserted item still queued, so this is true only
        // when that item is at least duration old; an empty queue gives false.
        T latest = peek();
        return latest != null
                && (System.currentTimeMillis() - latest.getTimeStamp()) >= duration;
    }

    public List<T> rangeByTime(long startMillis, long endMillis) {
        TrackLogger.log("[CacheCollection] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + queue.size());
        List<T> result = new LinkedList<>();
        // Bounds form a half-open window [startMillis, endMillis); non-positive or inverted bounds
        // yield an empty list.
        if (startMillis > 0 && endMillis > 0 && endMillis > startMillis) {
            for (T item : queue) {
                if (item.getTimeStamp() >= startMillis && item.getTimeStamp() < endMillis) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public List<T> takeLast(int numbers) {
        List<T> result = new ArrayList<>(numbers);
        int size = queue.size();
        int index = 0;
        // With five queued items and numbers 2, skip is 3 and the fourth and fifth items are
        // returned; a numbers above size yields the whole queue, while a negative one makes the
        // ArrayList constructor throw.
        int skip = size - numbers;
        if (skip < 0) {
            skip = 0;
        }
        for (T which : queue) {
            index++;
            if (index > skip) {
                result.add(which);
            }
        }
        return result;
    }

}

/*
 * Keeps a FIFO of non-null items with a size cap. add evicts items from the head until there is
 * room and hands each evicted item to the optional listener. drainAll, snapshot and the peek/poll
 * methods all work on the same LinkedList-backed deque. Nothing is synchronized, so callers on
 * several threads must lock around it.
 */
package com.didichuxing.tracklib.common;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * 有限队列，它有大小限制，大小达到上限后，新加入时先删除最前面的元素
 */
public class BoundedQueue<T> {
    private Deque<T> queue = new LinkedList<>();
    private int capacity;
    private EvictionListener<T> evictionListener;

    public interface EvictionListener<T> {
        void onEvicted(T item);
    }

    /**
     * A capacity of zero or less leaves the field at 0, and then every add evicts all existing
     * items, so the queue holds only the newest one.
     */
    public BoundedQueue(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, EvictionListener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.evictionListener = listener;
        }
    }

    public void add(T item) {
        if (null == item) {
            return;
        }

        T removed;
        while (!queue.isEmpty() && queue.size() >= this.capacity) {
            removed = queue.poll();

            if (evictionListener != null) {
                evictionListener.onEvicted(removed);
            }
        }
        queue.add(item);
    }

    public List<T> drainAll() {
        List<T> list = new ArrayList<>(queue.size());
        while (queue.peek() != null) {
            list.add(queue.poll());
        }
        return list;
    }

    public T peek() {
        return queue.peek();
    }

    public T peekLast() {
        return queue.peekLast();
    }

    public T pollFirst() {
        return queue.pollFirst();
    }

    public void clear() {
        this.queue.clear();
    }

    public List<T> snapshot() {
        return new ArrayList<T>(this.queue);
    }

    public int size() {
        return this.queue.size();
    }
}

/*
 * Counts down from a total number of seconds on a background java.util.Timer and passes each step
 * to a listener through an Android Handler, so onTick and onFinish run on the thread that built
 * the timer rather than on the Timer thread. start schedules a repeating task. Each run posts
 * either a tick message carrying the remaining seconds or, once the count reaches zero, cancels
 * the timer and posts a finish message; handleMessage unpacks these messages. Calling start again
 * cancels any running timer and resets the count.
 */
package com.didichuxing.diface.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CountdownTimer implements Handler.Callback {
    public interface TickListener {
        void onTick(int remainingSeconds);

        void onFinish();
    }

    public static final int WHAT_TICK = 1;
    public static final int WHAT_FINISH = 2;

    private final Handler handler;

    private final int totalSeconds;
    private final int initialDelayMs;
    private final int intervalMs;

    private Timer timer;
    private final TickListener listener;

    private int remainingSeconds;

    /**
     * @param totalTime        Total countdown time, in the given unit
     * @param initialDelayTime Delay before the first tick, in the given unit
     * @param intervalTime     Tick interval, in the given unit
     */
    public CountdownTimer(int totalTime, int initialDelayTime, int intervalTime, TimeUnit unit, TickListener listener) {
        totalSeconds = (int) unit.toSeconds(totalTime);
        this.listener = listener;
        initialDelayMs = (int) unit.toMillis(initialDelayTime);
        intervalMs = (int) unit.toMillis(intervalTime);
        // The Handler binds to the constructing thread's Looper, so that thread must have one.
        handler = new Handler(this);
    }

    public void start() {
        if (timer != null) {
            cancel();
        }

        timer = new Timer();
        remainingSeconds = totalSeconds;

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With a total of 3 s and an interval of 1 s, successive runs post ticks 3, 2 and
                // 1, then a finish on the fourth run.
                if (CountdownTimer.this.remainingSeconds <= 0) {
                    CountdownTimer.this.cancel();
                    handler.obtainMessage(WHAT_FINISH).sendToTarget();
                } else {
                    handler.obtainMessage(WHAT_TICK, remainingSeconds, 0).sendToTarget();
                }
                remainingSeconds -= intervalMs / 1000;
            }
        }, initialDelayMs, intervalMs);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_TICK:
                if (listener != null) {
                    listener.onTick(msg.arg1);
                }
                break;
            case WHAT_FINISH:
                if (listener != null) {
                    listener.onFinish();
                }
                break;
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

    public static class NoOpTickListener implements TickListener {
        @Override
        public void onTick(int remainingSeconds) {

        }

        @Override
        public void onFinish() {

        }
    }
}

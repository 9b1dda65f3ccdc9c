/*
 * Routes work to five places: the Android main thread through a Handler, a general pool sized to
 * the CPU count, a cached pool for disk I/O, a scheduled pool for delayed and repeating tasks, and
 * a single thread that runs tasks one after another. Each of these is a companion-object property
 * built lazily on first use, so a pool that is never touched never starts threads. The
 * main-thread, general, disk and sequential methods forward to SchedulerImpl, and the schedule
 * methods call the scheduled pool directly. The internal accessors hand the same instances to
 * other code, and the block near the end adds alternative names that forward to the primary
 * methods.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds no instance state; every member lives in the companion object.
 */
class Schedulers {
    companion object {
        private const val IO_TAG = "kf-io"
        private const val EXECUTOR_TAG = "kf-executor"
        private const val SEQUENCE_TAG = "kf-sequence"
        private const val SCHEDULED_TAG = "kf-schedule"

        /**
         * Bound to the main looper; the default lazy delegate is synchronized, so concurrent first
         * calls still produce a single Handler.
         */
        private val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Each pool has its own counter, so thread numbering starts at 1 per pool, giving names
         * like "kf-sequence-1".
         */
        private val sequenceThreadCount = AtomicInteger(1)

        /**
         * A single-thread executor runs tasks one at a time in submission order; if its thread
         * dies from an exception, a replacement is created and takes the next number from the
         * counter.
         */
        private val sequence by lazy {
            Executors.newSingleThreadExecutor(ThreadFactory { r ->
                Thread(r, "$SEQUENCE_TAG-${sequenceThreadCount.getAndIncrement()}")
            })
        }

        /**
         * Read once when the companion is initialized.
         */
        private val NCPU: Int = Runtime.getRuntime().availableProcessors()

        /**
         * Shifting left by one doubles the count; with NCPU = 4 this gives 9.
         */
        private val MAX_POOL_SIZE: Int = (NCPU shl 1) + 1

        private val executorThreadCount = AtomicInteger(1)

        /**
         * The LinkedBlockingQueue has no capacity limit, and ThreadPoolExecutor only adds threads
         * above the core size when its queue refuses a task. Once NCPU threads are busy, further
         * tasks therefore wait in the queue instead of starting threads toward MAX_POOL_SIZE. The
         * 60-second keep-alive applies to threads above the core size.
         */
        private val executor: ThreadPoolExecutor by lazy {
            ThreadPoolExecutor(NCPU, MAX_POOL_SIZE, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
                ThreadFactory { r -> Thread(r, "$EXECUTOR_TAG-${executorThreadCount.getAndIncrement()}") })
        }

        private val diskIoThreadCount = AtomicInteger(1)

        /**
         * A cached pool starts a new thread whenever none is idle, with no upper bound, and
         * removes threads that stay idle for 60 seconds; the JDK builds it as a
         * ThreadPoolExecutor, which the cast relies on.
         */
        private val diskIoExecutor: ThreadPoolExecutor by lazy {
            Executors.newCachedThreadPool(ThreadFactory { r ->
                Thread(r, "$IO_TAG-${diskIoThreadCount.getAndIncrement()}")
            }) as ThreadPoolExecutor
        }

        private val scheduledThreadCount = AtomicInteger(1)

        /**
         * Keeps NCPU core threads; every delay and period passed by the schedule methods below is
         * in milliseconds.
         */
        private val scheduled: ScheduledThreadPoolExecutor by lazy {
            ScheduledThreadPoolExecutor(NCPU, ThreadFactory { r ->
                Thread(r, "$SCHEDULED_TAG-${scheduledThreadCount.getAndIncrement()}")
            })
        }

        /**
         * The internal accessors return the lazy instance, so the first call here also creates it.
         */
        @JvmStatic
        internal fun mainThread(): Handler = mainThread

        @JvmStatic
        fun removeTaskFromMainThread(r: Runnable) = SchedulerImpl.removeTaskFromMainThread(r)

        @JvmStatic
        fun removeTaskFromMainThread(block: () -> Unit) = SchedulerImpl.removeTaskFromMainThread(block)

        @JvmStatic
        fun executeOnMainThread(r: Runnable) = SchedulerImpl.executeOnMainThread(r, 0L)

        @JvmStatic
        fun executeOnMainThread(block: () -> Unit) = SchedulerImpl.executeOnMainThread(block, 0L)

        @JvmStatic
        @JvmOverloads
        fun executeOnMainThreadDelay(r: Runnable, delay: Long? = 0L) = SchedulerImpl.executeOnMainThread(r, delay)


        @JvmStatic
        @JvmOverloads
        fun executeOnMainThreadDelay(block: () -> Unit, delay: Long? = 0L) = SchedulerImpl.executeOnMainThread(block, delay)


        /**
         * Passes back whatever Boolean? SchedulerImpl reports, with a delay of 0L.
         */
        @JvmStatic
        fun executeOnceOnMainThread(block: () -> Unit): Boolean? {
            return SchedulerImpl.executeOnceOnMainThread(block, 0L)
        }

        @JvmStatic
        @JvmOverloads
        fun executeOnceOnMainThreadDelay(block: () -> Unit, delay: Long? = 0L): Boolean? {
            return SchedulerImpl.executeOnceOnMainThread(block, delay)
        }

        @JvmStatic
        fun executeOnceOnMainThread(r: Runnable): Boolean? {
            return SchedulerImpl.executeOnceOnMainThread(r, 0L)
        }

        @JvmStatic
        @JvmOverloads
        fun executeOnceOnMainThreadDelay(r: Runnable, delay: Long? = 0L): Boolean? {
            return SchedulerImpl.executeOnceOnMainThread(r, delay)
        }

        @JvmStatic
        internal fun executor(): ThreadPoolExecutor = executor

        @JvmStatic
        fun execute(r: Runnable) = SchedulerImpl.execute(r)

        @JvmStatic
        fun execute(block: () -> Unit) = SchedulerImpl.execute(block)

        @JvmStatic
        fun <T : Any?> submit(c: Callable<T>) = SchedulerImpl.submit(c)

        @JvmStatic
        fun submit(r: Runnable) = SchedulerImpl.submit(r)

        @JvmStatic
        fun submit(block: () -> Unit) = SchedulerImpl.submit(block)

        @JvmStatic
        internal fun diskIO(): ThreadPoolExecutor = diskIoExecutor

        @JvmStatic
        fun executeOnDiskIO(r: Runnable) = SchedulerImpl.executeOnDiskIO(r)

        @JvmStatic
        fun executeOnDiskIO(block: () -> Unit) = SchedulerImpl.executeOnDiskIO(block)

        @JvmStatic
        fun <T : Any?> submitOnDiskIO(c: Callable<T>) = SchedulerImpl.submitOnDiskIO(c)

        @JvmStatic
        fun submitOnDiskIO(r: Runnable) = SchedulerImpl.submitOnDiskIO(r)

        @JvmStatic
        fun submitOnDiskIO(block: () -> Unit) = SchedulerImpl.submitOnDiskIO(block)

        @JvmStatic
        internal fun scheduledExecutor(): ScheduledThreadPoolExecutor = scheduled

        /**
         * Returns the ScheduledFuture, which can cancel the task before it runs.
         */
        @JvmStatic
        fun scheduleWithDelay(runnable: Runnable, delayInMillis: Long) =
            scheduled.schedule(runnable, delayInMillis, TimeUnit.MILLISECONDS)

        @JvmStatic
        fun <V> scheduleWithDelay(callable: Callable<V>, delayInMillis: Long) =
            scheduled.schedule(callable, delayInMillis, TimeUnit.MILLISECONDS)

        @JvmStatic
        fun <V> scheduleWithDelay(command: () -> V, delayInMillis: Long) =
            scheduled.schedule(command, delayInMillis, TimeUnit.MILLISECONDS)

        /**
         * Periods are counted from each start: an initial delay of 100 and a period of 1000 give
         * runs near 100, 1100 and 2100 ms. A run that overruns delays the next one rather than
         * overlapping it, and a run that throws stops all later runs.
         */
        @JvmStatic
        fun scheduleAtFixedRate(runnable: Runnable, initialDelayInMillis: Long, periodInMillis: Long) =
            scheduled.scheduleAtFixedRate(runnable, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)

        @JvmStatic
        fun scheduleAtFixedRate(command: () -> Unit, initialDelayInMillis: Long, periodInMillis: Long) =
            scheduled.scheduleAtFixedRate(command, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)

        /**
         * The gap is counted from the end of one run: a 300 ms run with a delay of 1000 makes
         * starts 1300 ms apart.
         */
        @JvmStatic
        fun scheduleWithFixedDelay(runnable: Runnable, initialDelayInMillis: Long, delayInMillis: Long) =
            scheduled.scheduleWithFixedDelay(runnable, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)

        @JvmStatic
        fun scheduleWithFixedDelay(command: () -> Unit, initialDelayInMillis: Long, delayInMillis: Long) =
            scheduled.scheduleWithFixedDelay(command, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)

        @JvmStatic
        internal fun sequence() = sequence

        @JvmStatic
        fun executeSequencely(r: Runnable) = SchedulerImpl.executeSequencely(r)

        @JvmStatic
        fun executeSequencely(block: () -> Unit) = SchedulerImpl.executeSequencely(block)

        @JvmStatic
        fun <T : Any?> submitSequencely(c: Callable<T>) = SchedulerImpl.submitSequencely(c)

        @JvmStatic
        fun submitSequencely(r: Runnable) = SchedulerImpl.submitSequencely(r)

        @JvmStatic
        fun submitSequencely(block: () -> Unit) = SchedulerImpl.submitSequencely(block)

        /**
         * These aliases forward to the primary methods, so a change to those methods changes these
         * too.
         */
        @JvmStatic
        fun postOnMainThread(r: Runnable) = executeOnMainThread(r)

        @JvmStatic
        fun postOnMainThread(block: () -> Unit) = executeOnMainThread(block)

        @JvmStatic
        fun postOnMainThreadDelay(r: Runnable, delay: Long) = executeOnMainThreadDelay(r, delay)

        @JvmStatic
        fun runOnMainThread(r: Runnable) = executeOnMainThread(r)

        /**
         * Calls executeOnMainThread directly and adds no handling of its own.
         */
        @JvmStatic
        fun executeOnMainThreadSafely(block: () -> Unit) = executeOnMainThread(block)

        @JvmStatic
        fun removeOnMainThread(r: Runnable) = removeTaskFromMainThread(r)

        @JvmStatic
        fun cancel(r: Runnable) = removeTaskFromMainThread(r)

        @JvmStatic
        fun executeAsync(r: Runnable) = execute(r)

        @JvmStatic
        fun executeAsync(block: () -> Unit) = execute(block)

        @JvmStatic
        fun executeInBackground(r: Runnable) = execute(r)

        @JvmStatic
        fun executeOnDiskIo(r: Runnable) = executeOnDiskIO(r)

        /**
         * Behaves the same as the lambda form of scheduleAtFixedRate.
         */
        @JvmStatic
        fun scheduleAtFixedRate2(command: () -> Unit, initialDelayInMillis: Long, periodInMillis: Long) =
            scheduleAtFixedRate(command, initialDelayInMillis, periodInMillis)

        @JvmStatic
        val Background: ThreadPoolExecutor get() = executor

    }

}

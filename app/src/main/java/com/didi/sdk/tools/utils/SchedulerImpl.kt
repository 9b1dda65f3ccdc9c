package com.didi.sdk.tools.utils

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.Future

/**
 * Runs the tasks of [Schedulers] on its main thread handler and pools; a block keeps one Runnable so it can be removed.
 */
internal object SchedulerImpl {
    private val mainBlocks = WeakHashMap<() -> Unit, WeakReference<Runnable>>()

    private fun mainTask(block: () -> Unit): Runnable = synchronized(mainBlocks) {
        mainBlocks[block]?.get() ?: FunctionRunnable(block).also { mainBlocks[block] = WeakReference<Runnable>(it) }
    }

    fun removeTaskFromMainThread(r: Runnable) = Schedulers.mainThread().removeCallbacks(r)

    fun removeTaskFromMainThread(block: () -> Unit) = removeTaskFromMainThread(mainTask(block))

    fun executeOnMainThread(r: Runnable, delay: Long?): Boolean = Schedulers.mainThread().postDelayed(r, delay ?: 0L)

    fun executeOnMainThread(block: () -> Unit, delay: Long?) = executeOnMainThread(mainTask(block), delay)

    /** Drops the same task if it is still pending, so it runs once. */
    fun executeOnceOnMainThread(r: Runnable, delay: Long?): Boolean? {
        removeTaskFromMainThread(r)
        return executeOnMainThread(r, delay)
    }

    fun executeOnceOnMainThread(block: () -> Unit, delay: Long?) = executeOnceOnMainThread(mainTask(block), delay)

    fun execute(r: Runnable) = Schedulers.executor().execute(r)

    fun execute(block: () -> Unit) = execute(FunctionRunnable(block))

    fun <T> submit(c: Callable<T>): Future<T> = Schedulers.executor().submit(c)

    fun submit(r: Runnable): Future<*> = Schedulers.executor().submit(r)

    fun submit(block: () -> Unit): Future<Any> = submit(FunctionCallable(block))

    fun executeOnDiskIO(r: Runnable) = Schedulers.diskIO().execute(r)

    fun executeOnDiskIO(block: () -> Unit) = executeOnDiskIO(FunctionRunnable(block))

    fun <T> submitOnDiskIO(c: Callable<T>): Future<T> = Schedulers.diskIO().submit(c)

    fun submitOnDiskIO(r: Runnable): Future<*> = Schedulers.diskIO().submit(r)

    fun submitOnDiskIO(block: () -> Unit): Future<Any> = submitOnDiskIO(FunctionCallable(block))

    fun executeSequencely(r: Runnable) = Schedulers.sequence().execute(r)

    fun executeSequencely(block: () -> Unit) = executeSequencely(FunctionRunnable(block))

    fun <T> submitSequencely(c: Callable<T>): Future<T> = Schedulers.sequence().submit(c)

    fun submitSequencely(r: Runnable): Future<*> = Schedulers.sequence().submit(r)

    fun submitSequencely(block: () -> Unit): Future<Any> = submitSequencely(FunctionCallable(block))
}

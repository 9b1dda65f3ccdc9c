/*
 * Caches key-value pairs in memory and in a disk cache whose directory name must start with a
 * registered business id. Each put stores the value in memory at once and queues a byte copy to
 * disk on a background pool. Reads try memory first, then disk. The disk cache needs a Context, so
 * it is built on first use, and removals requested before then are kept and applied once it
 * exists.
 */
package com.didi.sdk.store;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcelable;
import com.didi.sdk.cache.Cache;
import com.didi.sdk.constant.ConstantHolder;
import com.didi.sdk.constant.ConstantListener;
import com.didi.sdk.event.Event;
import com.didi.sdk.event.EventDispatcher;
import com.didi.sdk.store.util.LongBytes;
import com.didi.sdk.store.util.ParcelUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * store base class
 */
public abstract class BaseStore extends EventDispatcher {

    /**
     * Null until the first call that brings a Context; putAsync, getEntry and removeDisk all rely
     * on initDiskCache having run.
     */
    private DiskCache diskCache;
    private MemoryCache memoryCache;
    private String cacheDirName;
    /**
     * Keys removed before the disk cache exists, drained in initDiskCache.
     */
    private final Set<String> pendingDiskRemovals = new HashSet<>();
    public BaseStore(String cacheDirName) {
        // Validation runs first, so a store with an invalid name is never built.
        checkCacheDirName(cacheDirName);
        this.cacheDirName = cacheDirName;
        memoryCache = new MemoryCache<>();
    }
    /**
     * One fixed name is accepted without asking the listener; any other name must begin with one
     * of the business ids. With ids {"ab"}, "ab.user" passes but "user.ab" throws, and an empty id
     * array makes every name throw.
     */
    private static void checkCacheDirName(String cacheDirName) {
        if (cacheDirName.equals("com.didi.sdk.login.c.j")) {
            return;
        }

        ConstantListener constantListener = ConstantHolder.getInstance().getConstantListener();
        if (constantListener == null) {
            throw new NullPointerException("ConstantListener not set, please call ConstantHolder.getInstance().setConstantListener");
        }
        String[] appIds = constantListener.getBusinessIds();
        for (String appId : appIds) {
            if (cacheDirName.startsWith(appId)) {
                return;
            }
        }
        throw new IllegalArgumentException("cacheDirName not start with business id!");
    }

    protected void putBytes(Context context, final String key, byte[] bytes) {
        DiskCache.Entry entry = new DiskCache.Entry();
        entry.data = bytes;
        putAsync(context, key, entry);
    }

    /**
     * Double-checked creation: the lock re-test ensures only one DiskCache is built, and pending
     * removals run before the caller's queued write, so an earlier remove cannot erase a later
     * put.
     */
    private void initDiskCache(Context context) {
        if (diskCache != null) {
            return;
        }
        synchronized (BaseStore.class) {
            if (diskCache == null) {
                diskCache = new DiskCache(context, cacheDirName);
                diskCache.initialize();
                for (String pendingKey : pendingDiskRemovals) {
                    diskCache.remove(pendingKey);
                }
                pendingDiskRemovals.clear();
            }
        }
    }

    protected void putAsync(Context context, final String key, final DiskCache.Entry entry) {
        initDiskCache(context);
        // The caller returns before the bytes reach disk, so a read right after may find the value
        // only in memory.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                diskCache.put(key, entry);
            }
        });
    }

    /**
     * Never returns null; a memory hit is encoded as putLong, putString or putParcelable would
     * encode it, so callers get bytes from either source, and a double miss yields an entry with
     * null data.
     */
    protected DiskCache.Entry getEntry(Context context, String key) {
        initDiskCache(context);

        if (diskCache == null) {
            return new DiskCache.Entry();
        }

        DiskCache.Entry entry = new DiskCache.Entry();
        Object temp = getMemory(key);
        // Other memory types fall through to the disk lookup.
        if (temp instanceof Long) {
            entry.data = LongBytes.toBytes((Long) temp);
            return entry;
        } else if (temp instanceof String) {
            entry.data = ((String) temp).getBytes();
            return entry;
        } else if (temp instanceof Parcelable) {
            entry.data = ParcelUtils.toBytes((Parcelable) temp);
            return entry;
        }

        Cache.Entry readEntry = diskCache.get(key);
        if (readEntry != null) {
            entry.data = readEntry.data;
        }
        return entry;
    }


    protected void putMemory(String key, Object obj, long expires) {
        memoryCache.put(key, obj, expires);
    }

    protected void putMemoryDefault(String key, Object obj) {
        // Every put method stores memory values with this fixed expiry, interpreted by
        // MemoryCache.
        putMemory(key, obj, -2L);
    }

    protected void removeMemory(String key) {
        memoryCache.remove(key);
    }

    protected void removeDisk(String key) {
        // Under the lock, a key is either queued for initDiskCache or removed directly once the
        // cache exists.
        synchronized (BaseStore.class) {
            if (diskCache == null) {
                pendingDiskRemovals.add(key);
                return;
            }
        }
        diskCache.remove(key);
    }

    protected Object getMemory(String key) {
        return memoryCache.get(key);
    }

    /**
     * A memory hit returns the stored object (Long, String or Parcelable), a disk hit returns raw
     * bytes, and a double miss returns null.
     */
    public Object get(Context context, String key) {
        //从内存中读取
        Object memObj = getMemory(key);
        if (memObj != null) {
            return memObj;
        }
        //从硬盘Cache中读取
        DiskCache.Entry entry = getEntry(context, key);
        if (entry != null && entry.data != null) {
            return entry.data;
        }
        return memObj;
    }

    public void putLong(Context context, String key, long value) {
        // Memory is updated synchronously before the disk write is queued; the value becomes 8
        // bytes through LongBytes.
        if (key == null) {
            return;
        }
        //存放到内存
        putMemoryDefault(key, value);
        //存放到硬盘Cache
        DiskCache.Entry entry = new DiskCache.Entry();
        entry.data = LongBytes.toBytes(value);
        putAsync(context, key, entry);
    }


    public void putString(Context context, String key, String value) {
        // Null key or value is ignored; getBytes uses the platform default charset.
        if (key == null || value == null) {
            return;
        }
        //存放到内存
        putMemoryDefault(key, value);
        //存放到硬盘Cache
        DiskCache.Entry entry = new DiskCache.Entry();
        entry.data = value.getBytes();
        putAsync(context, key, entry);
    }

    public void putParcelable(Context context, String key, Parcelable value) {
        // Null key or value is ignored; disk holds the ParcelUtils byte form.
        if (key == null || value == null) {
            return;
        }
        //存放到内存
        putMemoryDefault(key, value);
        //存放到硬盘Cache
        DiskCache.Entry entry = new DiskCache.Entry();
        entry.data = ParcelUtils.toBytes(value);
        putAsync(context, key, entry);
    }

    public void remove(String key) {
        removeMemory(key);
        // If the disk cache is not built yet, the removal is deferred rather than lost.
        removeDisk(key);
    }

    protected boolean containsMemory(String key) {
        return memoryCache.contains(key);
    }

    /************  事件处理   *************/
    @Override
    public void unregisterEvent(Object target) {
        // Event methods simply forward to the inherited register, unregister and dispatchEvent.
        unregister(target);
    }

    @Override
    public void registerEvent(Object target) {
        register(target);
    }

    @Override
    protected void handleEvent(Event event) {
        dispatchEvent(event);
    }

}

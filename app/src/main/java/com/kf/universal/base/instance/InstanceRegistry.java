/*
 * Caches one lazily built object per Class, created through its no-argument constructor even when
 * that constructor is private. getInstance checks the map, then locks on the Class object and
 * checks again, so concurrent first callers share one instance. remove and clear drop entries, so
 * the next lookup builds a fresh object.
 */
package com.kf.universal.base.instance;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实例注册表
 */
public class InstanceRegistry {

    private static final ConcurrentHashMap<Class<?>,Object> instances = new ConcurrentHashMap<>();

    /**
     * 单例获取
     * 使用双重检查锁定
     * @param clazz Class
     * @param <T> T
     * @return 实例，若无法通过无参构造函数创建则返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> clazz) {
        T re = (T) instances.get(clazz);
        if(re == null) {
            synchronized (clazz) {
                re = (T) instances.get(clazz);
                if(re == null) {
                    try {
                        //获取无参构造函数
                        Constructor<T> constructor = clazz.getDeclaredConstructor();
                        //私有构造函数设置可获取
                        constructor.setAccessible(true);
                        // If construction throws, the exception is swallowed, nothing is stored
                        // and null is returned, so a later call tries again.
                        re = constructor.newInstance();
                        //注册
                        instances.put(clazz, re);
                    } catch (Exception ignored) {
                        //nothing to do
                    }
                }
            }
        }
        return re;
    }

    /**
     * 删除指定实例对象
     * @param clazz Class
     */
    public static void remove(Class<?> clazz) {
        instances.remove(clazz);
    }

    /**
     * 清除所有实例
     */
    public static void clear() {
        instances.clear();
    }
}

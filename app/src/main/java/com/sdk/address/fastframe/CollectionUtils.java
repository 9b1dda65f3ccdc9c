/*
 * Null-tolerant emptiness and size checks for arrays, collections and maps: a null argument counts
 * as empty with size zero, so callers need no separate null check.
 */
package com.sdk.address.fastframe;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.size() == 0;
    }

    public static int size(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int size(Collection collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(Map map) {
        return map == null ? 0 : map.size();
    }
}

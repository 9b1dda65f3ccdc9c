package com.didi.sdk.tools.utils

import java.lang.reflect.Field

/** Reads and writes a declared field, private ones too; a Class as the target names its static field. */
object ReflectionUtils {
    @JvmStatic
    fun getField(target: Any, name: String): Any? = field(target, name)?.get(instance(target))

    @JvmStatic
    fun setField(target: Any, name: String, value: Any?) {
        field(target, name)?.set(instance(target), value)
    }

    private fun instance(target: Any): Any? = if (target is Class<*>) null else target

    private fun field(target: Any, name: String): Field? {
        var type: Class<*>? = if (target is Class<*>) target else target.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        return null
    }
}

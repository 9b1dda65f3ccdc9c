/*
 * Exposes RecommendListHost's mInflater as a bound mutable property reference: get and set read
 * and write the field on the receiver, while owner, name and signature describe the property for
 * Kotlin reflection.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * 对 mInflater 属性的绑定引用
 */
internal class RecommendListAdapterOnCreateViewHolderClosure(receiver: RecommendListHost) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as RecommendListHost).mInflater
    }

    /**
     * The cast throws on any value that is not a non-null LayoutInflater.
     */
    override fun set(value: Any?) {
        (receiver as RecommendListHost).mInflater = value as LayoutInflater
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RecommendListHost::class.java)
    }

    override val name: String
        get() = "mInflater"

    override fun getSignature(): String {
        return "getMInflater()Landroid/view/LayoutInflater;"
    }
}

/*
 * Keeps one shared map keyed by protocol classes and by engine names, and a later registration
 * under the same key replaces the earlier one.
 */
package com.didi.casper.core.hundredtwentyydejbexd

import com.didi.casper.core.render.CARenderEngineProtocol

object CAHandlerFactory {
    private val handlers = LinkedHashMap<Any, Any>()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        handlers[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    fun registerRenderEngine(engine: String, clazz: Class<out CARenderEngineProtocol>) {
        handlers[engine] = clazz
    }

    fun classForEngineName(engine: String): Class<*>? {
        // as? gives null for a missing name or for a value that is not a Class.
        return handlers[engine] as? Class<*>
    }
}

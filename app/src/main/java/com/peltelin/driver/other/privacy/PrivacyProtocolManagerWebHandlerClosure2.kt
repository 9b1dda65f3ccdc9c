/*
 * Supplies a new PrivacyProtocolManager.WebHandler each time it is invoked, as a no-argument
 * function object.
 */
package com.peltelin.driver.other.privacy

// Lazy initializer for PrivacyProtocolManager.webHandler
internal object PrivacyProtocolManagerWebHandlerClosure2 : () -> PrivacyProtocolManager.WebHandler {
    override fun invoke(): PrivacyProtocolManager.WebHandler {
        return PrivacyProtocolManager.WebHandler()
    }
}

/*
 * Fetches the activity navigation handler from the engine, giving null if the lookup returns null
 * or an object that does not implement the protocol.
 */
package com.didi.casper.core.activity

import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine as CasperRegistry

internal fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
  val handler = CasperRegistry.handlerForProtocol(CACasperActivityNavigationHandlerProtocol::class.java)
      as? CACasperActivityNavigationHandlerProtocol
  return handler
}

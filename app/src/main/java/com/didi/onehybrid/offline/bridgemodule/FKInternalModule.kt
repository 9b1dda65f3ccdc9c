package com.didi.onehybrid.offline.bridgemodule

import com.didi.onehybrid.BaseHybridModule
import com.didi.onehybrid.container.HybridableContainer

/** The container's own module for pages of offline bundles. */
class FKInternalModule(container: HybridableContainer) : BaseHybridModule(container)

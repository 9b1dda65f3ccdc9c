package com.didi.onehybrid.business.function

import com.didi.onehybrid.api.core.IWebChromeClient
import com.didi.onehybrid.api.core.IWebViewClient

/** One behaviour of the container's web view (caching, metrics, ...): it answers the events it cares for. */
abstract class FunctionItem : IWebViewClient, IWebChromeClient

package com.didi.onehybrid.api

/** Shows the load progress of a web view. */
interface IWebIndicator

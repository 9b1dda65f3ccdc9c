package com.didi.onehybrid.api.delegate

/** Tells the container about the app it runs in. */
interface AppRuntimeInfoDelegate

package com.didi.sdk.foundation.net.core;

/** How a NetRequest carries its parameters: in the query, as a form body, or as a JSON body. */
public enum NetRequestType {
    GET, POST, POST_JSON
}

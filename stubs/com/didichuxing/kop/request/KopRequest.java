// Plain stand-in for the KOP gateway SDK's request (outside code, not served): a type only.
package com.didichuxing.kop.request;

public class KopRequest<V> {
}

// Plain stand-in for the KOP gateway SDK's request listener (outside code, not served): a type only.
package com.didichuxing.kop.network.callback;

public interface Listener {
}

/*
 * Declares a final class whose only constructor is private, so it cannot be instantiated from
 * outside.
 */
package com.didi.hundredtwentyydejbexd;

public final class Utils {

    private Utils() {}
}

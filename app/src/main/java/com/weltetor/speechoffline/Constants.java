/*
 * Holds no members, and the private constructor prevents creating instances of this final class.
 */
package com.weltetor.speechoffline;

/**
 * Constants
 */
public final class Constants {

    private Constants() {
    }

}

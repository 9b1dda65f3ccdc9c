/*
 * Holds no members, and the private constructor prevents creating instances of this final class.
 */
package com.weltetor.speechalg;

/**
 * Constants
 */
public final class Constants {

    private Constants() {
    }

}

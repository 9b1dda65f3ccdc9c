/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.didichuxing.tracklib.hundredtwentyydejbexd;

public class Placeholder2 {
}

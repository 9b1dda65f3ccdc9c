/*
 * Empty configuration type, handed to PreviewController only through its Builder.
 */
package com.didichuxing.diface.hundredtwentymlftd;

public class PreviewConfig {

}

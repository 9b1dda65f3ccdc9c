/*
 * Declares a final class with no members; its private constructor blocks every instantiation.
 */
package com.kwai.util;

public final class KwaiUtil {
  private KwaiUtil() {
  }
}

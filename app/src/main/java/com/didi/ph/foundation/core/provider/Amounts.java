/*
 * Exposes a total and a discount amount, both as double values.
 */
package com.didi.ph.foundation.core.provider;

public interface Amounts {
    double getTotal();
    double getDiscount();
}

/*
 * Supplies an integer id; DEFAULT always returns 0.
 */
package com.didiglobal.rabbit.hundredtwentyzbpvfm;

/**
 * Provides ids.
 */
public interface Identifiable {

    int getId();

    Identifiable DEFAULT = () -> {return zero();};

    static int zero() {
        return 0;
    }

}

/*
 * Declares named integer constants as fields of an interface, which makes them implicitly public,
 * static and final.
 */
package com.peltelin.driver.order_serving.traveldetail.constant;

public interface TravelDetailConstants {
    int VALUE_6 = 6;
    int VALUE_9 = 9;
    int VALUE_10 = 10;
    int VALUE_16 = 16;
    int VALUE_20 = 20;
    int VALUE_21 = 21;
}

/*
 * Plain stand-in for the billing library's models (com.fin.pay): the prepay of a finance pay.
 */
package com.fin.pay.pay.model;

public class FinPayPrepayInfo {
    public String orderId;
}

package com.didi.payment.sign.server.bean;

import java.util.List;

/** The payer's bank cards. */
public class BankCardInfo {
    public int errno;
    public List<Card> cards;

    public static class Card {
        public String bankName;
        public String cardNo;
    }

    @Override
    public String toString() {
        return "BankCardInfo{errno=" + errno + ", cards=" + (cards == null ? 0 : cards.size()) + "}";
    }
}

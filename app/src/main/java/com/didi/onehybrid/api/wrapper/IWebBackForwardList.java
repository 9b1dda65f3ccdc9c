package com.didi.onehybrid.api.wrapper;

/** The web view's back/forward list. */
public interface IWebBackForwardList {
    int getSize();

    int getCurrentIndex();

    IWebHistoryItem getCurrentItem();

    IWebHistoryItem getItemAtIndex(int index);

    Object getOriginEntity();
}

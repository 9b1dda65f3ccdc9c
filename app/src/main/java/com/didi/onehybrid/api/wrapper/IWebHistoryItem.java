package com.didi.onehybrid.api.wrapper;

import android.graphics.Bitmap;

/** An entry of the back/forward list. */
public interface IWebHistoryItem {
    Bitmap getFavicon();

    String getOriginalUrl();

    String getTitle();

    String getUrl();

    Object getOriginEntity();
}

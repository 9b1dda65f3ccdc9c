package com.didi.onehybrid.api.wrapper;

import android.net.Uri;

/** A page's request for a resource permission. */
public interface IPermissionRequest {
    Uri getUri();

    String[] getResources();

    void grant(String[] resources);

    void deny();

    Object getOriginEntity();
}

package com.didi.onehybrid.api.wrapper;

import android.content.Intent;
import android.net.Uri;

/** What the page's file chooser asks for. */
public interface IFileChooserParams {
    Intent createIntent();

    String[] getAcceptTypes();

    String getFilenameHint();

    int getMode();

    CharSequence getTitle();

    boolean isCaptureEnabled();

    Uri[] parseResult(int resultCode, Intent data);

    Object getOriginEntity();
}

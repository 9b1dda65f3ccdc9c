package com.didichuxing.pkg.download;

import com.didi.sdk.business.api.ContextProviderService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The offline bundles of web pages: each bundle's files lie under files/offline_pkg/&lt;host&gt;/&lt;path&gt;, so a
 * URL's path finds its file. (Only what the hybrid container calls; the bundle download is another part's.)
 */
public final class OfflinePkgMgr {
    private static final OfflinePkgMgr INSTANCE = new OfflinePkgMgr();
    private File root;

    public static OfflinePkgMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        root = new File(ContextProviderService.getInstance().getAppContext().getFilesDir(), "offline_pkg");
        root.mkdirs();
    }

    /** The bundle's file for the URL (without its query), or null when no bundle holds it. */
    public InputStream getPkgOffline(String url) {
        int scheme = url.indexOf("://");
        if (root == null || scheme < 0) {
            return null;
        }
        try {
            File file = new File(root, url.substring(scheme + 3));
            boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
            return inside && file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }
}

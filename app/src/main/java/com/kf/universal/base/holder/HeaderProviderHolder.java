/*
 * Keeps one process-wide HeaderProvider in a static field; each setProvider call replaces it, and
 * getProvider returns null until one is set.
 */
package com.kf.universal.base.holder;

public class HeaderProviderHolder {

    private static com.kf.universal.base.network.provider.HeaderProvider provider;

    public static com.kf.universal.base.network.provider.HeaderProvider getProvider() {
        return provider;
    }

    public static void setProvider(com.kf.universal.base.network.provider.HeaderProvider provider) {
        HeaderProviderHolder.provider = provider;
    }
}

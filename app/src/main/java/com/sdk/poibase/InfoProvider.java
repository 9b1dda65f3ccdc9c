/*
 * Exposes title, subtitle, description and token strings of one item.
 */
package com.sdk.poibase;

public interface InfoProvider {
    String getTitle();

    String getSubtitle();

    String getDescription();

    String getToken();
}

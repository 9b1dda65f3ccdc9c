/*
 * Callback through which a dialog hands off a tapped link's title and URL.
 */
package com.peltelin.driver.ui;

public interface LinkClickListener {

    void onLinkClick(String title, String url);

}

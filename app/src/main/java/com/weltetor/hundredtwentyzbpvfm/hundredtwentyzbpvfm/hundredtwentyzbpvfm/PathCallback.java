/*
 * Receives either a resulting path on success or an error message on failure.
 */
package com.weltetor.hundredtwentyzbpvfm.hundredtwentyzbpvfm.hundredtwentyzbpvfm;

public interface PathCallback {

    void onSuccess(String path);

    void onFailure(String err);

}

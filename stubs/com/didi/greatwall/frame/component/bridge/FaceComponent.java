/*
 * Plain stand-in for the GreatWall flow engine: the bridge a face step's bundle is built through.
 */
package com.didi.greatwall.frame.component.bridge;

import android.os.Bundle;

import java.util.Map;

public interface FaceComponent {
    Bundle buildRequest(Bundle params);

    Map<String, Object> buildAuthParams(Bundle bundle);
}

/*
 * Plain stand-in for the GreatWall flow engine: a step of a flow (a plugin), made with the step's bundle.
 */
package com.didi.greatwall.component;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseComponent {
    public abstract void onCreate(Context context, Bundle bundle, ComponentListener listener);

    public abstract void onResume();

    public abstract void onDestroy();
}

/*
 * Plain stand-in for the GreatWall flow engine: the activity that hosts a plugin's screen.
 */
package com.didi.greatwall.component;

import android.app.Activity;

public class Component extends Activity {
}

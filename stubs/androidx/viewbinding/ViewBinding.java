// Replacement for androidx.viewbinding (not served by Maven Central): a view binding's contract, its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

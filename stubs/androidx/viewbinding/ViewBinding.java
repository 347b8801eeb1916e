// Stand-in for androidx.viewbinding (not served here): the interface generated view bindings
// implement, giving the root view of the inflated layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

/*
 * Callback given a view, its insets and padding state, returning insets.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    aib onApplyWindowInsets(View view, aib windowInsets, PaddingState paddingState);
}

/*
 * Window recomposer factory that hands creation of each view's Recomposer to the companion's
 * default implementation.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;

public final class ComposeWindowRecomposerFactory implements WindowRecomposerFactory {
    @Override
    public final Recomposer createRecomposer(View view) {
        return WindowRecomposerFactory.Companion.a(view);
    }
}

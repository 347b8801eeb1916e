/*
 * Adapts a MainActivity and a kind into a Function2<Composer, Integer, Unit>, so Java code can
 * hand it over as compose content. invoke forwards the composer and the change flags to a static
 * MainActivity method: kind 0 goes to createHistorySheetHost and every other kind to
 * createHistorySheetContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The main activity's compose content: kind 1 is the themed host added in onCreate, kind 0 the
 * sheets inside it (history "view all" and log-other-drink on tablets).
 */
public final class MainActivityComposable implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;
    private final int kind;

    public MainActivityComposable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (kind == 0) {
            return MainActivity.createHistorySheetHost(activity, composer, changed);
        }
        return MainActivity.createHistorySheetContent(activity, composer, changed);
    }
}

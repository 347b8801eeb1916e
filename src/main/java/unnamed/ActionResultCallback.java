/*
 * Wraps the after-deep-link refresh as a Kotlin no-argument function: it reloads the app's data,
 * broadcasts a refresh, then runs refreshPage.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * After a deep link changed the logs or cups: the app reloads its data, the other screens are
 * told, and refreshPage refreshes the tab on screen.
 */
public final class ActionResultCallback implements Function0<Unit> {
    private final Function0<?> refreshPage;
    private final int kind;

    public ActionResultCallback(Function0<?> refreshPage, int kind) {
        this.refreshPage = refreshPage;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        WMApplication application = WMApplication.Companion.getInstatnce();
        application.refreshData();
        application.sendRefreshBroadcasts();
        // refreshPage runs last, after the reload. Its result is dropped, and invoke always
        // returns Unit.
        refreshPage.invoke();
        return Unit.INSTANCE;
    }
}

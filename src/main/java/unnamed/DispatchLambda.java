/*
 * Binds one target object to a numbered action and runs that action when invoked with no
 * arguments. The constructor stores the target and a kind, and invoke casts the target to the type
 * that kind expects, so a target of the wrong type fails with ClassCastException only at call
 * time. Some kinds act for their side effect, such as finishing an activity, clearing a flag or
 * adding a lifecycle observer, and return the shared UnitValue. The others return whatever the
 * delegated call returns, so the result type depends on kind.
 */
package unnamed;

import android.view.ViewParent;

import androidx.appfunctions.internal.SchemaAppFunctionInventory;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.compose.ui.unit.IntRect;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.RemindersJetpackActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.resetData.ResetDataActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.restoreBackup.RestoreBackupActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.restoreBackup.RestoreFromBackupActivity;
import com.superwall.sdk.debug.localizations.SWLocalizationActivity;
import com.superwall.sdk.review.ReviewManagerImpl;

import kotlin.jvm.functions.Function0;

public final class DispatchLambda implements Function0 {
    /**
     * Selects the action: 0 to 28 have their own cases, and any other value falls to the default,
     * which treats the target as a TextStringSimpleNode.
     */
    public final int kind;
    public final Object target;

    public DispatchLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Returned by every case that runs only for its side effect, so callers get the same
        // instance whichever such action ran.
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            // Cases 0 to 3 differ only in the activity type: each reads that class's static
            // default state and then finishes the activity, closing that screen.
            case 0:
                RemindersJetpackActivity remindersJetpackActivity = (RemindersJetpackActivity) this.target;
                int i = RemindersJetpackActivity.DEFAULT_STATE;
                remindersJetpackActivity.finish();
                return unit;
            case 1:
                ResetDataActivity resetDataActivity = (ResetDataActivity) this.target;
                int i2 = ResetDataActivity.defaultValue;
                resetDataActivity.finish();
                return unit;
            case 2:
                RestoreBackupActivity restoreBackupActivity = (RestoreBackupActivity) this.target;
                int i3 = RestoreBackupActivity.DEFAULT_STATE;
                restoreBackupActivity.finish();
                return unit;
            case 3:
                RestoreFromBackupActivity restoreFromBackupActivity = (RestoreFromBackupActivity) this.target;
                int i4 = RestoreFromBackupActivity.DEFAULT_STATE;
                restoreFromBackupActivity.finish();
                return unit;
            // Turns the export view model's sync-running state off by setting it to Boolean.FALSE,
            // then returns UnitValue.
            case 4:
                ((ExportViewModel) this.target).showSyncRunning.setValue(Boolean.FALSE);
                return unit;
            case 5:
                return ReviewManagerImpl.a((ReviewManagerImpl) this.target);
            case 6:
                return SWLocalizationActivity.i((SWLocalizationActivity) this.target);
            case 7:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.target);
            case 8:
                return MathUtils2.evaluate((ValueSource) this.target);
            case 9:
                // Adds a new LifecycleHostObserver, built from this host and 0, to the host's own
                // lifecycle, so the observer is tied to the same object it watches.
                LifecycleHost lifecycleHost = (LifecycleHost) this.target;
                lifecycleHost.getLifecycle().a(new LifecycleHostObserver(lifecycleHost, 0));
                return unit;
            case 10:
                return SchemaAppFunctionInventory.a((SchemaAppFunctionInventory) this.target);
            case 11:
                return Scrollable2DNode.b((Scrollable2DNode) this.target);
            case 12:
                return SearchBarKt.x((PredictiveBackState) this.target);
            case 13:
                return SearchBarState.a((SearchBarState) this.target);
            case 14:
                return SeekableTransitionState.a((SeekableTransitionState) this.target);
            // Hands back the stored target itself, cast to ViewParent, with no further work.
            case 15:
                return (ViewParent) this.target;
            case 16:
                // Passes both the holder and its state field, read at call time, so a later change
                // to state is seen by the next invoke.
                StateHolder stateHolder = (StateHolder) this.target;
                return SharedUtils.computeFrom(stateHolder, stateHolder.state);
            case 17:
                return ShaderBrushSpan.a((ShaderBrushSpan) this.target);
            case 18:
                return ((ValueProvider) this.target).provide();
            case 19:
                return SliderState.a((SliderState) this.target);
            case 20:
                return SnapshotStateObserver.a((SnapshotStateObserver) this.target);
            // Runs the stored action and discards its result, returning UnitValue instead.
            case 21:
                ((MultiActionFunction) this.target).invoke();
                return unit;
            case 22:
                return SwipeableState.a((SwipeableState) this.target);
            case 23:
                return TextAnnotatedStringNode.c((TextAnnotatedStringNode) this.target);
            case 24:
                return TextContextMenuToolbarHandlerNode.a((TextContextMenuToolbarHandlerNode) this.target);
            case 25:
                return TextFieldColors.a((TextFieldColors) this.target);
            case 26:
                TextFieldDelegate.Companion companion = null;
                return companion.b((TextDelegate) this.target);
            case 27:
                return TextLayoutState.a((TextLayoutState) this.target);
            case 28:
                // Unlike the cases around it, this one expects the target to be an IntRect.
                return TextLinkScope.j((IntRect) this.target);
            default:
                return TextStringSimpleNode.b((TextStringSimpleNode) this.target);
        }
    }
}

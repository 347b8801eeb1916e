/*
 * Packages the arguments of five different composable screens into one three-argument function
 * object that the composition calls later with a scope, a composer and change flags. Each
 * constructor records a mode from 0 to 4 and spreads its arguments over the shared slots primary,
 * callback, label, secondary and tertiary, whose meaning changes per mode. invoke switches on
 * mode, casts each slot back to the type that constructor stored there, and calls the matching
 * composable with the stored values followed by the three invocation arguments. Adding a mode
 * needs a new constructor and a new case that use the same slot-to-type mapping.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.List;

public final class ComposableContentLambda implements Function3 {
    /**
     * Chosen by the constructor, not the caller. invoke handles 0 to 3 explicitly and sends every
     * other value, including mode 4, to the ShortcutListContent branch.
     */
    public final int mode;
    /**
     * Slot contents depend on mode. For example, label holds a String in modes 0, 1, 3 and 4 but a
     * PageBackStack in mode 2, which is why these slots are typed Object.
     */
    public final Object primary;
    public final Object callback;
    public final Object label;
    public final Object secondary;
    public final View view;
    public final WMApplication app;
    public final Object tertiary;
    /**
     * Every constructor sets this value, and every target composable receives it unchanged.
     */
    public final long timestamp;

    /**
     * Mode 0: callback holds the CoroutineScope, secondary the SheetState and tertiary the content
     * Function2, all read back by invoke's first case.
     */
    public ComposableContentLambda(MutableState primary, WMApplication app, String label, long timestamp, View view, CoroutineScope coroutineScope, SheetState sheetState, Function2 function2) {
        this.mode = 0;
        this.primary = primary;
        this.app = app;
        this.label = label;
        this.timestamp = timestamp;
        this.view = view;
        this.callback = coroutineScope;
        this.secondary = sheetState;
        this.tertiary = function2;
    }

    /**
     * Mode 1: callback holds the ReminderMessageViewModel, secondary the PremiumActions and tertiary
     * the Function1.
     */
    public ComposableContentLambda(WMApplication app, long timestamp, View view, ReminderMessageViewModel reminderMessageViewModel, PremiumActions baseActivity, MutableState primary, String label, Function1 function1) {
        this.mode = 1;
        this.app = app;
        this.timestamp = timestamp;
        this.view = view;
        this.callback = reminderMessageViewModel;
        this.secondary = baseActivity;
        this.primary = primary;
        this.label = label;
        this.tertiary = function1;
    }

    /**
     * Mode 3: callback holds the Nutrient, and the two Function1 values go to secondary and then
     * tertiary. invoke's case 3 passes them on in that same order, so swapping them here swaps the
     * callbacks the card receives.
     */
    public ComposableContentLambda(List primary, Nutrient nutrient, String label, WMApplication app, long timestamp, View view, Function1 function1, Function1 function12) {
        this.mode = 3;
        this.primary = primary;
        this.callback = nutrient;
        this.label = label;
        this.app = app;
        this.timestamp = timestamp;
        this.view = view;
        this.secondary = function1;
        this.tertiary = function12;
    }

    /**
     * Mode 2: the PageBackStack goes into label rather than a String, callback holds the
     * CoroutineScope, secondary the PremiumActions and tertiary the MutableIntState.
     */
    public ComposableContentLambda(List primary, WMApplication app, View view, PageBackStack pageBackStack, CoroutineScope coroutineScope, PremiumActions baseActivity, MutableIntState mutableIntState, long timestamp) {
        this.mode = 2;
        this.primary = primary;
        this.app = app;
        this.view = view;
        this.label = pageBackStack;
        this.callback = coroutineScope;
        this.secondary = baseActivity;
        this.tertiary = mutableIntState;
        this.timestamp = timestamp;
    }

    /**
     * Mode 4: primary holds the LockStateHolder, callback the PremiumActions, secondary the
     * PageBackStack and tertiary the LauncherWrapper.
     */
    public ComposableContentLambda(long timestamp, PremiumActions baseActivity, LauncherWrapper launcherWrapper, PageBackStack pageBackStack, LockStateHolder lockStateHolder, View view, WMApplication app, String label) {
        this.mode = 4;
        this.primary = lockStateHolder;
        this.callback = baseActivity;
        this.view = view;
        this.app = app;
        this.secondary = pageBackStack;
        this.tertiary = launcherWrapper;
        this.timestamp = timestamp;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                MutableState state = (MutableState) this.primary;
                String text = (String) this.label;
                CoroutineScope coroutineScope = (CoroutineScope) this.callback;
                SheetState sheetState = (SheetState) this.secondary;
                Function2 content = (Function2) this.tertiary;
                FlowRowScope scope = (FlowRowScope) scopeObject;
                Composer composer = (Composer) composerObject;
                // Unboxing the change flags throws if the composition passes null.
                int changed = (Integer) changedObject;
                return ProgressIndicatorKt.DefaultProgressIndicator(state, this.app, text, this.timestamp, this.view, coroutineScope, sheetState, content, scope, composer, changed);
            }
            case 1: {
                ReminderMessageViewModel viewModel = (ReminderMessageViewModel) this.callback;
                PremiumActions activity = (PremiumActions) this.secondary;
                MutableState state = (MutableState) this.primary;
                String text = (String) this.label;
                Function1 onValueChanged = (Function1) this.tertiary;
                ColumnScope scope = (ColumnScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return AddMessageBottomSheetKt.addMessageSheetContent(this.app, this.timestamp, this.view, viewModel, activity, state, text, onValueChanged, scope, composer, changed);
            }
            case 2: {
                List list = (List) this.primary;
                // Reads the back stack from label, where the mode 2 constructor put it, not from
                // secondary as in mode 4.
                PageBackStack backStack = (PageBackStack) this.label;
                CoroutineScope coroutineScope = (CoroutineScope) this.callback;
                PremiumActions activity = (PremiumActions) this.secondary;
                MutableIntState intState = (MutableIntState) this.tertiary;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return ReminderMessageScreen.reminderMessageList(list, this.app, this.view, backStack, coroutineScope, activity, intState, this.timestamp, scope, composer, changed);
            }
            case 3: {
                List list = (List) this.primary;
                Nutrient nutrient = (Nutrient) this.callback;
                String text = (String) this.label;
                Function1 firstCallback = (Function1) this.secondary;
                Function1 secondCallback = (Function1) this.tertiary;
                LazyItemScope scope = (LazyItemScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return NutrientDataSourceInitViewKt.renderSourceItemsCard(list, nutrient, text, this.app, this.timestamp, this.view, firstCallback, secondCallback, scope, composer, changed);
            }
            // Mode 4 and any unrecognized mode land here. The casts assume the slot layout of the
            // mode 4 constructor, with the LockStateHolder in primary and the String in label.
            default: {
                LockStateHolder lockStateHolder = (LockStateHolder) this.primary;
                PremiumActions activity = (PremiumActions) this.callback;
                PageBackStack backStack = (PageBackStack) this.secondary;
                LauncherWrapper launcherWrapper = (LauncherWrapper) this.tertiary;
                String text = (String) this.label;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return ShortcutListInitViewKt.ShortcutListContent(lockStateHolder, activity, this.view, this.app, backStack, launcherWrapper, this.timestamp, text, scope, composer, changed);
            }
        }
    }
}

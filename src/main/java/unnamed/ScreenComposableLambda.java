/*
 * Packs the arguments for one of fifteen screen content functions into a single three-argument
 * function object. Each constructor stores its values in four generic slots plus anchorTime and
 * records a kind. invoke later casts the slots back to the types that kind expects, casts its own
 * three arguments, and forwards everything to that kind's content function, returning its result.
 * Slots hold different types per kind, so the layout a constructor writes must match the branch
 * its kind selects. Otherwise a cast in invoke throws ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.PopupPositionProvider;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel;
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenComposableLambda implements Function3 {


    /**
     * First slot. It holds the panel or list model for kinds 0, 2, 4, 9, 10, 13 and the default, a
     * List for kinds 1 and 7, and a View for kinds 3, 5, 6 and 8. Kind 11 stores a FocusManager
     * here, and kind 12 stores tooltip layout info.
     */
    public final Object primary;


    /**
     * Second slot. It holds a ScreenStyle for kinds 0, 2, 4, 5, 8 and 13, a View for kinds 1, 9
     * and 10, and a Function0 for kinds 3 and 6. Kind 7 stores a SelectionListModel, kind 11 a
     * FocusableFieldModel, kind 12 a Density, and the default an OptionPanelStyle.
     */
    public final Object secondary;


    /**
     * Third slot. It holds a View for kinds 2, 4, 11, 13 and the default, a String for kinds 0 and
     * 6, a Function0 for kinds 1 and 9, and a State for kinds 3 and 8. Kind 5 stores the
     * MyCupsViewModel, kind 7 a SelectionHandler, kind 10 the ImportCSVActivity, and kind 12 a
     * PopupPositionProvider.
     */
    public final Object extra;


    /**
     * Holds the WMApplication for every kind except 1 and 12, which carry a MutableState here
     * instead.
     */
    public final Object app;


    /**
     * Passed unchanged to the content function of every kind, though its position in the argument
     * list differs per branch.
     */
    public final long anchorTime;

    // Selects which content invoke() renders.
    public final int kind;

    /**
     * Fixes kind 9 and stores the model in primary, the view in secondary and the action in extra,
     * which is the layout case 9 reads.
     */
    public ScreenComposableLambda(long anchorTime, WMApplication app, TimedListModel model, View view, Function0 action) {
        this.kind = 9;
        this.anchorTime = anchorTime;
        this.app = app;
        this.primary = model;
        this.secondary = view;
        this.extra = action;
    }

    /**
     * Fixes kind 2, with the style in secondary and the view in extra. This is the reverse of kind
     * 9's placement and matches the casts in case 2.
     */
    public ScreenComposableLambda(AnimatedPanelModel model, WMApplication app, long anchorTime, View view, ScreenStyle style) {
        this.kind = 2;
        this.primary = model;
        this.app = app;
        this.anchorTime = anchorTime;
        this.extra = view;
        this.secondary = style;
    }

    /**
     * Fixes kind 4 with the same slot layout as kind 2: model in primary, style in secondary, view
     * in extra.
     */
    public ScreenComposableLambda(ExpandablePanelModel model, WMApplication app, ScreenStyle style, View view, long anchorTime) {
        this.kind = 4;
        this.primary = model;
        this.app = app;
        this.secondary = style;
        this.extra = view;
        this.anchorTime = anchorTime;
    }

    /**
     * Fixes kind 13, again with the model in primary, the style in secondary and the view in
     * extra.
     */
    public ScreenComposableLambda(InfoPanelModel model, WMApplication app, View view, ScreenStyle style, long anchorTime) {
        this.kind = 13;
        this.primary = model;
        this.app = app;
        this.extra = view;
        this.secondary = style;
        this.anchorTime = anchorTime;
    }

    /**
     * Fixes kind 5, putting the view in primary and the view model in extra rather than in
     * primary.
     */
    public ScreenComposableLambda(View view, MyCupsViewModel viewModel, ScreenStyle style, WMApplication app, long anchorTime) {
        this.kind = 5;
        this.primary = view;
        this.extra = viewModel;
        this.secondary = style;
        this.app = app;
        this.anchorTime = anchorTime;
    }

    /**
     * Fixes kind 11. The focus manager goes in primary and the field model in secondary, as case
     * 11 expects.
     */
    public ScreenComposableLambda(WMApplication app, long anchorTime, FocusManager focusManager, FocusableFieldModel field, View view) {
        this.kind = 11;
        this.app = app;
        this.anchorTime = anchorTime;
        this.primary = focusManager;
        this.secondary = field;
        this.extra = view;
    }

    /**
     * Fixes kind 10, with the model in primary, the view in secondary and the activity in extra.
     */
    public ScreenComposableLambda(WMApplication app, ImportCsvModel model, View view, ImportCSVActivity activity, long anchorTime) {
        this.kind = 10;
        this.app = app;
        this.primary = model;
        this.secondary = view;
        this.extra = activity;
        this.anchorTime = anchorTime;
    }

    /**
     * The caller chooses the kind. This layout, with a view in primary and a State in extra, fits
     * kinds 3 and 8, whose secondary is a Function0 and a ScreenStyle respectively.
     */
    public ScreenComposableLambda(WMApplication application, View view, Object secondary, long anchorTime, State state, int kind) {
        this.kind = kind;
        this.app = application;
        this.primary = view;
        this.secondary = secondary;
        this.anchorTime = anchorTime;
        this.extra = state;
    }

    /**
     * The caller chooses the kind. A KeyEvent.Callback goes in secondary and an untyped value in
     * app, which fits kind 1: there secondary is cast to View and app to MutableState.
     */
    public ScreenComposableLambda(Object primary, long anchorTime, KeyEvent.Callback callback, Object extra, Object app, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.anchorTime = anchorTime;
        this.secondary = callback;
        this.extra = extra;
        this.app = app;
    }

    /**
     * The caller chooses the kind. The slots are untyped, and this layout fits kind 0, kind 7 and
     * the default branch, each of which casts them differently.
     */
    public ScreenComposableLambda(Object primary, Object secondary, WMApplication application, long anchorTime, Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.app = application;
        this.anchorTime = anchorTime;
        this.extra = extra;
    }

    /**
     * Fixes kind 6, storing the text in extra, the view in primary and the action in secondary.
     */
    public ScreenComposableLambda(String text, WMApplication app, long anchorTime, View view, Function0 action) {
        this.kind = 6;
        this.extra = text;
        this.app = app;
        this.anchorTime = anchorTime;
        this.primary = view;
        this.secondary = action;
    }

    /**
     * Fixes kind 12. Here app receives a MutableState rather than an application, and all four
     * slots hold tooltip values.
     */
    public ScreenComposableLambda(long anchorTime, TooltipLayoutInfo layoutInfo, Density density, PopupPositionProvider positionProvider, MutableState state) {
        this.kind = 12;
        this.anchorTime = anchorTime;
        this.primary = layoutInfo;
        this.secondary = density;
        this.extra = positionProvider;
        this.app = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Every field is read into a local once, and each case then casts those locals to its own
        // types. In all cases except 12, the third argument is unboxed to an int, so a null there
        // throws NullPointerException.
        int kind = this.kind;
        Object extra = this.extra;
        Object app = this.app;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                {
                    ItemListModel model = (ItemListModel) primary;
                    ScreenStyle style = (ScreenStyle) secondary;
                    String text = (String) extra;
                    WMApplication application = (WMApplication) app;
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return ItemListContent.lazyItem(model, anchorTime, style, text, application, scope, composer, intValue);
                }
            case 1:
                {
                    // Besides kind 12, this is the only kind that reads a MutableState from app.
                    // Its first argument is a lazy grid item scope rather than a list item scope.
                    List list = (List) primary;
                    View view = (View) secondary;
                    Function0 function = (Function0) extra;
                    MutableState state = (MutableState) app;
                    LazyGridItemScope scope = (LazyGridItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return GridContent.gridItem(list, anchorTime, view, function, state, scope, composer, intValue);
                }
            case 2:
                {
                    AnimatedPanelModel model = (AnimatedPanelModel) primary;
                    WMApplication application = (WMApplication) app;
                    View view = (View) extra;
                    ScreenStyle style = (ScreenStyle) secondary;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return AnimatedPanelContent.visibleContent(model, application, anchorTime, view, style, scope, composer, intValue);
                }
            case 3:
                {
                    WMApplication application = (WMApplication) app;
                    View view = (View) primary;
                    Function0 function = (Function0) secondary;
                    State state = (State) extra;
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return StateListContent.lazyItem(application, view, function, anchorTime, state, scope, composer, intValue);
                }
            case 4:
                {
                    ExpandablePanelModel model = (ExpandablePanelModel) primary;
                    WMApplication application = (WMApplication) app;
                    ScreenStyle style = (ScreenStyle) secondary;
                    View view = (View) extra;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return ExpandablePanelContent.visibleContent(model, application, style, view, anchorTime, scope, composer, intValue);
                }
            case 5:
                {
                    View view = (View) primary;
                    // The view model comes from extra, not primary, to match the kind 5
                    // constructor.
                    MyCupsViewModel model = (MyCupsViewModel) extra;
                    ScreenStyle style = (ScreenStyle) secondary;
                    WMApplication application = (WMApplication) app;
                    RowScope scope = (RowScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return MyCupsRowContent.rowContent(view, model, style, application, anchorTime, scope, composer, intValue);
                }
            case 6:
                {
                    String text = (String) extra;
                    WMApplication application = (WMApplication) app;
                    View view = (View) primary;
                    Function0 function = (Function0) secondary;
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return TitledListContent.lazyItem(text, application, anchorTime, view, function, scope, composer, intValue);
                }
            case 7:
                {
                    List list = (List) primary;
                    SelectionListModel model = (SelectionListModel) secondary;
                    WMApplication application = (WMApplication) app;
                    SelectionHandler handler = (SelectionHandler) extra;
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return SelectionListContent.lazyItem(list, model, application, anchorTime, handler, scope, composer, intValue);
                }
            case 8:
                {
                    WMApplication application = (WMApplication) app;
                    View view = (View) primary;
                    ScreenStyle style = (ScreenStyle) secondary;
                    State state = (State) extra;
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return StyledListContent.lazyItem(application, view, style, anchorTime, state, scope, composer, intValue);
                }
            case 9:
                {
                    WMApplication application = (WMApplication) app;
                    TimedListModel model = (TimedListModel) primary;
                    View view = (View) secondary;
                    Function0 function = (Function0) extra;
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return TimedListContent.lazyItem(anchorTime, application, model, view, function, scope, composer, intValue);
                }
            case 10:
                {
                    WMApplication application = (WMApplication) app;
                    ImportCsvModel model = (ImportCsvModel) primary;
                    View view = (View) secondary;
                    ImportCSVActivity activity = (ImportCSVActivity) extra;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return ImportCsvContent.visibleContent(application, model, view, activity, anchorTime, scope, composer, intValue);
                }
            case 11:
                {
                    WMApplication application = (WMApplication) app;
                    FocusManager manager = (FocusManager) primary;
                    FocusableFieldModel field = (FocusableFieldModel) secondary;
                    View view = (View) extra;
                    // Only this kind receives a Boolean as its first argument in place of a scope.
                    // Because it is unboxed, it must be non-null.
                    boolean booleanValue = (Boolean) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return FocusableFieldContent.fieldContent(application, anchorTime, manager, field, view, booleanValue, composer, intValue);
                }
            case 12:
                {
                    // Unlike every other kind, the three arguments here are a measure scope, a
                    // measurable and constraints. The result is returned straight from
                    // TooltipKt.g.
                    TooltipLayoutInfo layoutInfo = (TooltipLayoutInfo) primary;
                    Density density = (Density) secondary;
                    PopupPositionProvider provider = (PopupPositionProvider) extra;
                    MutableState state = (MutableState) app;
                    MeasureScope scope = (MeasureScope) first;
                    Measurable measurable = (Measurable) second;
                    Constraints constraints = (Constraints) third;
                    return TooltipKt.g(anchorTime, layoutInfo, density, provider, state, scope, measurable, constraints);
                }
            case 13:
                {
                    InfoPanelModel model = (InfoPanelModel) primary;
                    WMApplication application = (WMApplication) app;
                    View view = (View) extra;
                    ScreenStyle style = (ScreenStyle) secondary;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return InfoPanelContent.visibleContent(model, application, view, style, anchorTime, scope, composer, intValue);
                }
            default:
                {
                    // Any kind outside 0 to 13 lands here. It then expects an OptionPanelModel, an
                    // OptionPanelStyle, a WMApplication and a View in primary, secondary, app and
                    // extra.
                    OptionPanelModel model = (OptionPanelModel) primary;
                    OptionPanelStyle style = (OptionPanelStyle) secondary;
                    WMApplication application = (WMApplication) app;
                    View view = (View) extra;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return OptionPanelContent.visibleContent(model, style, application, anchorTime, view, scope, composer, intValue);
                }
        }
    }
}

/*
 * Packs many single-argument callbacks into one Function1: kind selects a branch in invoke, and
 * payload is the captured object, cast per branch together with the argument. Most branches
 * forward both to a static helper of a paywall, UI, runtime or scrolling class and return its
 * result. The rest update a top bar height, pass promo code text on, attach a listener, describe a
 * serializer, build an open helper or release an owner. A payload or argument of the wrong type
 * throws ClassCastException only when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.TextFieldValue;

import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel;
import com.superwall.sdk.Superwall;
import com.superwall.sdk.debug.localizations.SWLocalizationActivity;
import com.superwall.sdk.models.paywall.PaywallWebviewUrl;
import com.superwall.sdk.paywall.presentation.PublicPresentationKt;
import com.superwall.sdk.paywall.view.PaywallViewState;
import com.superwall.sdk.paywall.view.survey.SurveyPresentationResult;
import com.superwall.sdk.paywall.view.webview.SWWebView;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class LambdaDispatcher implements Function1 {
    /**
     * Captured object for the chosen branch; its type depends on kind.
     */
    public final Object payload;
    public final int kind;

    /**
     * Takes the captured object first and kind second.
     */
    public LambdaDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object payload = this.payload;
        // Branches that only cause effects all return this same Unit.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Kinds 0 to 2 hand the payload and the current paywall view state to a static
                // helper and return its result to the caller.
                return PaywallViewState.Updates.SetPaywallState.a((Map) payload, (PaywallViewState) obj);
            case 1:
                return PaywallViewState.Updates.UpdateSurveyState.a((SurveyPresentationResult) payload, (PaywallViewState) obj);
            case 2:
                return PaywallViewState.Updates.WebLoadingEnded.a((Date) payload, (PaywallViewState) obj);
            case 3:
                SearchFilter filtersWithReasons = (SearchFilter) payload;
                int index = ((Integer) obj).intValue();
                // Formats one element as name, colon and serial name. For index 1 with element
                // name "id" whose descriptor is named "kotlin.Int", the result is "id:
                // kotlin.Int".
                return filtersWithReasons.getElementName(index) + ": " + filtersWithReasons.getElementDescriptor(index).getSerialName();
            case 4:
                PolymorphicSerializer isBaseSerializer = (PolymorphicSerializer) payload;
                DescriptorBuilder setupBaseSerializer = (DescriptorBuilder) obj;
                setupBaseSerializer.getClass();
                // Declares two elements: a string "type" and a "value" whose descriptor name
                // embeds the base class's simple name, e.g.
                // kotlinx.serialization.Polymorphic<Shape> for a base class Shape.
                setupBaseSerializer.element("type", StringSerializer.INSTANCE.getDescriptor(), false);
                setupBaseSerializer.element("value", PrimitiveDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassKey) isBaseSerializer.getBaseClass()).getSimpleName() + ">", SharedInstance.INSTANCE, new SearchFilter[0]), false);
                setupBaseSerializer.setAnnotations(isBaseSerializer.b);
                return unit;
            case 5:
                ProfileStateHolder colorChange = (ProfileStateHolder) payload;
                int it = ((Integer) obj).intValue();
                // Kinds 5 and 14 to 16 write the new top bar height only when it differs. A value
                // of 56 when 56 is already stored writes nothing, while 64 replaces it.
                if (it != colorChange.getTopBarHeight()) {
                    colorChange.topBarHeight.setIntValue(it);
                }
                return unit;
            case 6:
                PromoCodeViewModel oldValue = (PromoCodeViewModel) payload;
                TextFieldValue newValue = (TextFieldValue) obj;
                // A null value throws here before the view model is touched. Only the text goes
                // on, not the selection or composition.
                newValue.getClass();
                oldValue.handlePromoCodeInput(newValue.getText());
                return unit;
            case 7:
                // Kinds 7 to 13 and 19 to 27 pass payload and argument, cast to the named types,
                // to a static helper of the named class and return its result unchanged.
                return PublicPresentationKt.b((Superwall) payload, (String) obj);
            case 8:
                return PullToRefreshKt.e((FloatProducer) payload, (SemanticsPropertyReceiver) obj);
            case 9:
                return ReceiveContentNode.a((ReceiveContentNode) payload, (DragAndDropEvent) obj);
            case 10:
                return Recomposer.d((ControlledComposition) payload, obj);
            case 11:
                return Recomposer.h((Recomposer) payload, (Throwable) obj);
            case 12:
                return RecordingInputConnection.a((RecordingInputConnection) payload, (EditCommand) obj);
            case 13:
                return RememberSaveableKt.a((Saver) payload, (MutableState) obj);
            case 14:
                PermissionViewModel cancel = (PermissionViewModel) payload;
                int permissionHeight = ((Integer) obj).intValue();
                if (permissionHeight != cancel.getTopBarHeight()) {
                    cancel.topBarHeightState.setIntValue(permissionHeight);
                }
                return unit;
            case 15:
                SyncViewModel syncModel = (SyncViewModel) payload;
                int syncHeight = ((Integer) obj).intValue();
                if (syncHeight != syncModel.getTopBarHeight()) {
                    syncModel.topBarHeight.setIntValue(syncHeight);
                }
                return unit;
            case 16:
                ExportViewModel exportModel = (ExportViewModel) payload;
                int exportHeight = ((Integer) obj).intValue();
                if (exportHeight != exportModel.getTopBarHeight()) {
                    exportModel.topBarHeight.setIntValue(exportHeight);
                }
                return unit;
            case 17:
                ListenerHolder holder = (ListenerHolder) payload;
                Callback listener = (Callback) obj;
                listener.getClass();
                // Replaces any earlier listener. A null one throws on the line above, leaving the
                // old listener in place.
                holder.listener = listener;
                return unit;
            case 18:
                RoomDatabase database = (RoomDatabase) payload;
                OpenHelperConfig config = (OpenHelperConfig) obj;
                config.getClass();
                // Returns the open helper the database builds from the config; a null config
                // throws before the call.
                return database.createOpenHelper(config);
            case 19:
                return RulerAlignmentKt.d((Measurable) payload, (Placeable.PlacementScope) obj);
            case 20:
                return SWLocalizationActivity.h((SWLocalizationActivity) payload, (String) obj);
            case 21:
                return SWWebView.c((SWWebView) payload, (PaywallWebviewUrl) obj);
            case 22:
                return ScrollState.e((ScrollState) payload, (Float) obj);
            case 23:
                return ScrollableNode.c((ScrollableNode) payload, (LayoutCoordinates) obj);
            case 24:
                return ScrollingLogic.a((ScrollingLogic) payload, (Offset) obj);
            case 25:
                return SearchBarKt.B((SearchBarState) payload, (LayoutCoordinates) obj);
            case 26:
                return SecureTextFieldController.a((SecureTextFieldController) payload, (FocusState) obj);
            case 27:
                return SelectionGesturesKt.a((MouseSelectionObserver) payload, (PointerInputChange) obj);
            case 28:
                // The list argument is only null-checked; the captured serializer is returned for
                // every list.
                KSerializer originalSerializer = (KSerializer) payload;
                ((List) obj).getClass();
                return originalSerializer;
            default:
                // Any kind outside 0 to 28 releases the owner and returns a new SuspendedResult.
                // The argument is null-checked before the release.
                SuspendOwner owner = (SuspendOwner) payload;
                ((LifecycleHolder) obj).getClass();
                owner.release();
                return new SuspendedResult();
        }
    }
}

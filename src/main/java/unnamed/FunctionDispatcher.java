package unnamed;

import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import com.superwall.sdk.deprecated.PaywallMessagesKt;
import com.superwall.sdk.paywall.presentation.PaywallInfo;
import com.superwall.sdk.paywall.view.PaywallView;
import com.superwall.sdk.paywall.view.PaywallViewState;
import com.superwall.sdk.paywall.view.webview.messaging.PaywallMessageHandler;
import com.superwall.sdk.paywall.view.webview.messaging.PaywallMessageKt;

/**
 * Each instance calls one target, chosen by kind 0 to 28. Any kind above 28 applies the
 * graphics-layer translation.
 */
public final class FunctionDispatcher implements c44 {

    public final int kind;

    public FunctionDispatcher(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every throwable, checked or not, reaches the caller unchanged through rethrow.
        try {
            switch (this.kind) {
                case 0:
                    return OverscrollKt.a((CompositionLocalAccessorScope) obj);
                case 1:
                    return PagerMeasureKt.a((Placeable.PlacementScope) obj);
                case 2:
                    return PaywallInfo.a((PaywallEvent) obj);
                case 3:
                    return PaywallMessageHandler.a((PaywallEvent) obj);
                case 4:
                    return PaywallMessageKt.a((PaywallEvent) obj);
                case 5:
                    return PaywallMessagesKt.a((Throwable) obj);
                case 6:
                    return PaywallView.a((PaywallEvent) obj);
                case 7:
                    return PaywallViewState.Updates.CallbackInvoked.a((PaywallViewState) obj);
                case 8:
                    return PaywallViewState.Updates.CleanupAfterDestroy.a((PaywallViewState) obj);
                case 9:
                    return PaywallViewState.Updates.ClearStatePublisher.a((PaywallViewState) obj);
                case 10:
                    return PaywallViewState.Updates.ClearUnsavedOccurrence.a((PaywallViewState) obj);
                case 11:
                    return PaywallViewState.Updates.ClearViewCreatedCompletion.a((PaywallViewState) obj);
                case 12:
                    return PaywallViewState.Updates.CrashRetry.a((PaywallViewState) obj);
                case 13:
                    return PaywallViewState.Updates.PresentationWillBegin.a((PaywallViewState) obj);
                case 14:
                    return PaywallViewState.Updates.ResetCrashRetry.a((PaywallViewState) obj);
                case 15:
                    return PaywallViewState.Updates.ResetPresentationPreparations.a((PaywallViewState) obj);
                case 16:
                    return PaywallViewState.Updates.SetLastOpen.a((PaywallViewState) obj);
                case 17:
                    return PaywallViewState.Updates.SetPresentedAndFinished.a((PaywallViewState) obj);
                case 18:
                    return PaywallViewState.Updates.ShimmerEnded.a((PaywallViewState) obj);
                case 19:
                    return PaywallViewState.Updates.ShimmerStarted.a((PaywallViewState) obj);
                case 20:
                    return PaywallViewState.Updates.WebLoadingFailed.a((PaywallViewState) obj);
                case 21:
                    return PaywallViewState.Updates.WebLoadingStarted.a((PaywallViewState) obj);
                case 22:
                    // Kinds 22, 23, 24 and 28 all return the same 100-duration transition.
                    return ContentTransitions.withDuration(100);
                case 23:
                    return ContentTransitions.withDuration(100);
                case 24:
                    return ContentTransitions.withDuration(100);
                case 25:
                    FileOpener it = (FileOpener) obj;
                    // Reads the stored last cancel-all time. It yields null when no row matches or
                    // the column is null.
                    SqliteStatement prepare = it.open("SELECT long_value FROM Preference where `key`=?");
                    try {
                        prepare.bindText(1, "last_cancel_all_time_ms");
                        return prepare.step() && !prepare.isNull(0) ? Long.valueOf(prepare.getLong(0)) : null;
                    } finally {
                        // The statement is closed on every path, including a throw from bind or
                        // step.
                        prepare.close();
                    }
                case 26:
                    Long l = (Long) obj;
                    // A null time is mapped to 0L.
                    return l != null ? l : 0L;
                // -21474836480 is -5 × 2^32: x sits in the high 32 bits, and y = 0 in the low 32.
                case 27:
                    // Packed offset with x = -5 and y = 0.
                    return IntOffset.box_impl(IntOffset.constructor_impl(-21474836480L));
                case 28:
                    return ContentTransitions.withDuration(100);
                default:
                    // Negative Y moves the layer up by 8; X moves it right by 3.
                    GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                    graphicsLayer.setTranslationY(-8.0f);
                    graphicsLayer.setTranslationX(3.0f);
                    return vxa.a;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write throw, but nothing is ever returned.
        throw (T) thrown;
    }
}

/*
 * Packs many two-argument callbacks into one class: the functionId fixed at construction picks
 * which switch branch invoke runs, and each branch casts its two untyped arguments to the types
 * that branch expects. A wrong pairing of id and arguments shows up as a ClassCastException at
 * call time. Several branches build string keys from an index and an item, while others forward to
 * Compose state savers, dropdown position helpers, credential controller handlers or a web view
 * callback.
 */
package unnamed;

import android.os.CancellationSignal;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material.DismissState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ExposedDropdownMenuPositionProvider;
import androidx.compose.material3.internal.DropdownMenuPositionProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.IntRect;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.media3.exoplayer.ExoPlayer;

import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.superwall.sdk.paywall.view.webview.DefaultWebviewClient;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction implements BinaryFunction {
    /**
     * Selects the branch in invoke; ids 0 to 28 each have a case and any other value falls to the
     * default.
     */
    public final int functionId;

    public DispatchFunction(int functionId) {
        this.functionId = functionId;
    }

    /**
     * Arguments are cast without checks, so a null Integer in the index branches throws on
     * unboxing rather than producing a key.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.functionId) {
            // Cases 0 to 3 pass a cancellation signal and a callback to a credential controller's
            // handler.
            case 0:
                return CredentialProviderBeginSignInController.$r8$lambda$yDFkb80k0YyfTzmOhBbyapDaNhs((CancellationSignal) obj, (Function0) obj2);
            case 1:
                return CredentialProviderCreatePasswordController.$r8$lambda$DM2uT7CPAdg4UQqSfNuODAhystY((CancellationSignal) obj, (Function0) obj2);
            case 2:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$99zoIljkziZQzqdKcgsI2u3UXZA((CancellationSignal) obj, (Function0) obj2);
            case 3:
                return CredentialProviderGetSignInIntentController.$r8$lambda$QAXEu4vtBxNBX57LzdN07tc4wAE((CancellationSignal) obj, (Function0) obj2);
            // Builds a key of the index, an underscore and the item's enum, so index 2 gives "2_"
            // followed by that enum's text.
            case 4: {
                int index = (Integer) obj;
                ItemEntry entry = (ItemEntry) obj2;
                return index + "_" + entry.getItemEnum();
            }
            // Puts the text first and the index last, so "cup" with index 4 gives "cup_4".
            case 5: {
                int index = (Integer) obj;
                String text = (String) obj2;
                return text + "_" + index;
            }
            // Passes a web view and its render-process-gone detail to the web view client's
            // handler.
            case 6:
                return DefaultWebviewClient.a((WebView) obj, (RenderProcessGoneDetail) obj2);
            case 7:
                return ((DismissState.Companion) null).b((SaverScope) obj, (DismissState) obj2);
            case 8:
                return ((DrawerState.Companion) null).b((SaverScope) obj, (DrawerState) obj2);
            case 9:
                return ((androidx.compose.material.DrawerState.Companion) null)
                        .b((SaverScope) obj, (androidx.compose.material.DrawerState) obj2);
            // Cases 10, 11 and 13 hand two integer rectangles to a dropdown position helper.
            case 10:
                return DropdownMenuPositionProvider.a((IntRect) obj, (IntRect) obj2);
            case 11:
                return androidx.compose.material.DropdownMenuPositionProvider.a((IntRect) obj, (IntRect) obj2);
            // Ignores the first argument and returns the player's current position after casting
            // the player to PlayerController.
            case 12: {
                ExoPlayer player = (ExoPlayer) obj2;
                return ((PlayerController) player).getCurrentPosition();
            }
            case 13:
                return ExposedDropdownMenuPositionProvider.a((IntRect) obj, (IntRect) obj2);
            case 14:
                return CombinedSaver.save(obj, obj2);
            case 15: {
                int index = (Integer) obj;
                IconItem item = (IconItem) obj2;
                return index + "_" + item.getIcon();
            }
            case 16:
                return ComposeBlock.compose((Composer) obj, (Integer) obj2);
            // Uses the menu entry's raw enum value together with the index; the exact key layout
            // comes from StringHelpers.concat.
            case 17: {
                int index = (Integer) obj;
                MenuEntry entry = (MenuEntry) obj2;
                return StringHelpers.concat(index, entry.getMenuEnum().getRawValue(), "{", "}1_");
            }
            case 18:
                return LazyGridIntervalContent.j((LazyGridItemSpanScope) obj, (Integer) obj2);
            // Cases 19 to 25 forward a saver scope and a lazy list, grid or staggered grid state.
            case 19:
                return LazyGridState.a((SaverScope) obj, (LazyGridState) obj2);
            case 20:
                return ((LazyGridState.Companion) null).b((SaverScope) obj, (LazyGridState) obj2);
            case 21:
                return ((LazyGridState.Companion) null).a((SaverScope) obj, (LazyGridState) obj2);
            case 22:
                return LazyListState.b((SaverScope) obj, (LazyListState) obj2);
            case 23:
                return ((LazyListState.Companion) null).c((SaverScope) obj, (LazyListState) obj2);
            case 24:
                return ((LazyListState.Companion) null).a((SaverScope) obj, (LazyListState) obj2);
            case 25:
                return LazyStaggeredGridState.a((SaverScope) obj, (LazyStaggeredGridState) obj2);
            // Same index-underscore pattern using the item's id, so index 0 and id 7 give "0_7".
            case 26: {
                int index = (Integer) obj;
                IdentifiedItem item = (IdentifiedItem) obj2;
                return index + "_" + item.getId();
            }
            case 27:
                return ComposeSection.compose((Composer) obj, (Integer) obj2);
            case 28:
                return ((ModalBottomSheetState.Companion) null).b((SaverScope) obj, (ModalBottomSheetState) obj2);
            // Any unmatched id, including negatives, returns the second argument cast to CommonCup
            // and ignores the first.
            default:
                return (CommonCup) obj2;
        }
    }
}

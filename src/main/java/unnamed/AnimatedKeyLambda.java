/*
 * Packs thirty unrelated one-argument functions into one class: the constructor fixes classId, and
 * invoke switches on it to cast the argument and then either forward it to a helper or compute a
 * value inline. The inline cases build SQL fragments from nutrient keys, format map entries,
 * derive a cup sort key, count lists and set preference migration flags. A classId is chosen once
 * per instance, so each caller must pass an argument of the type its case casts to, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.pipeline.evaluation.DebugKt;
import com.superwall.sdk.config.ConfigLogic;
import com.superwall.sdk.config.ConfigManager;
import com.superwall.sdk.dependencies.DependencyContainer;
import com.superwall.sdk.misc.AlertControllerFactory;
import com.superwall.sdk.network.NetworkError;
import com.superwall.sdk.storage.core_data.Converters;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Single-argument function whose behaviour is selected by {@link #classId}.
 */
public final class AnimatedKeyLambda implements UnaryFunction {
    /**
     * Fixed at construction; invoke reads it on every call to pick a case.
     */
    public final int classId;

    public AnimatedKeyLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.classId) {
            case 0:
                return ChipKt.f((SemanticsPropertyReceiver) arg);
            case 1:
                return ChipKt.p((SemanticsPropertyReceiver) arg);
            case 2:
                return androidx.compose.material.ChipKt.j((SemanticsPropertyReceiver) arg);
            case 3:
                return ClickableTextKt.a((TextLayoutResult) arg);
            case 4:
                return ComposeInputMethodManager_androidKt.a((View) arg);
            case 5:
                return ConfigLogic.a((ConfigEntry) arg);
            case 6:
                return ConfigManager.a((NetworkError) arg);
            case 7:
                return Converters.b((JsonConfigBuilder) arg);
            case 8:
                return CoreTextFieldKt.u((TextLayoutResult) arg);
            case 9:
                return CoreTextFieldKt$CoreTextField$8$1$1$2.a((Placeable.PlacementScope) arg);
            case 10: {
                KeyHolder element = (KeyHolder) arg;
                // Returns the element only when it is also a CoroutineExecutor and null otherwise,
                // so callers can filter by type without a failing cast.
                return element instanceof CoroutineExecutor ? (CoroutineExecutor) element : null;
            }
            case 11:
                // The argument is unused here, as it is in cases 14 and 17.
                return TransitionFactory.create(100);
            case 12:
                // Boxes the list size into an Integer; a null argument throws
                // NullPointerException.
                return ((List) arg).size();
            case 13: {
                CommonCup cup = (CommonCup) ListHelper.elementOrNull((List) arg);
                // Negates the cup index so an ascending sort puts higher indices first, e.g. index
                // 3 gives -3 and index 7 gives -7; when no cup comes back, -Integer.MAX_VALUE is
                // used, which sorts ahead of every cup whose index is below Integer.MAX_VALUE.
                return -(cup != null ? cup.getIndex() : Integer.MAX_VALUE);
            }
            case 14:
                return UnitSingleton.INSTANCE;
            case 15: {
                Map.Entry entry = (Map.Entry) arg;
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = StringHelper.builder(key, " : ");
                // Object arrays are expanded with Arrays.toString so the text shows their elements
                // rather than the array identity, e.g. key "ids" with {1, 2} gives "ids : [1, 2]".
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                return builder.append(value).toString();
            }
            case 16:
                // Builds a column definition: a nutrient key "sodium" becomes "sodium REAL DEFAULT
                // 0", a floating-point column that starts at zero.
                return TextHelper.concat(((Nutrient) arg).getKey(), " REAL DEFAULT 0");
            case 17: {
                // Sets three boolean preference flags to true, each through its own editor whose
                // apply writes asynchronously, then marks the caffeine cup migration as done in
                // CupRepository; the argument is ignored.
                SharedPreferences.Editor editor = AppPreferences.editor();
                editor.putBoolean("Tea", true);
                editor.apply();
                SharedPreferences.Editor editor2 = AppPreferences.editor();
                editor2.putBoolean("Smoothie", true);
                editor2.apply();
                SharedPreferences.Editor editor3 = AppPreferences.editor();
                editor3.putBoolean("wmmigration", true);
                editor3.apply();
                CupRepository.INSTANCE.setIsCaffeineCupMigrated(true);
                return UnitSingleton.INSTANCE;
            }
            case 18: {
                Nutrient nutrient = (Nutrient) arg;
                // Produces an aggregate column aliased back to the key, e.g. "SUM(sodium) AS
                // sodium", so query results keep the nutrient's own column name.
                return StringHelper.concat("SUM(", nutrient.getKey(), ") AS ", nutrient.getKey());
            }
            case 19:
                return DatePickerKt.a((Integer) arg);
            case 20:
                return DatePickerKt.k((Integer) arg);
            case 21:
                return DatePickerKt.y((SemanticsPropertyReceiver) arg);
            case 22:
                return DatePickerKt.d((SemanticsPropertyReceiver) arg);
            case 23:
                return DateRangePickerKt.g((SemanticsPropertyReceiver) arg);
            case 24:
                return DebugKt.a((MutableDocument) arg);
            case 25:
                return DebugKt.b((List) arg);
            case 26:
                return DefaultSingleRowTopAppBarOverride.d((SemanticsPropertyReceiver) arg);
            case 27:
                return DefaultTwoRowsTopAppBarOverride.d((SemanticsPropertyReceiver) arg);
            case 28:
                return DependencyContainer.j((AlertControllerFactory.AlertProps) arg);
            // Reached by every classId outside 0 to 28, negative values included.
            default:
                return DependencyContainer.l((JsonConfigBuilder) arg);
        }
    }
}

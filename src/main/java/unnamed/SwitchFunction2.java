/*
 * Packs many unrelated two-argument functions into one f44 implementation, chosen by a selector
 * fixed at construction. invoke casts both arguments to the types the chosen case expects.
 * Depending on the case it builds a string key, returns a field, or forwards to a static helper or
 * a Compose saver function. Passing arguments of the wrong type for the selector fails with
 * ClassCastException at the cast.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.credentials.playservices.controllers.ResponseUtils;

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel;
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.QuickShortcutModel;
import com.superwall.sdk.paywall.view.webview.SWWebView;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction2 implements f44 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * negatives included, falls to the default TextDirection saver.
     */
    public final int selector;

    public SwitchFunction2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (selector) {
            case 0:
                // Cases 0, 1 and 3 forward a Composer and a boxed Integer to static helpers in
                // other Kt classes and return their result.
                return AddMessageBottomSheetKt.windowInsets((Composer) first, (Integer) second);
            case 1:
                return NotificationEditDeleteDialogKt.zeroWindowInsets((Composer) first, (Integer) second);
            case 2:
                {
                    // Builds a key from position and id, so position 2 with id "a" gives "2_a". A
                    // null first argument throws NullPointerException while unboxing.
                    int intValue = (Integer) first;
                    ReminderTextModel model = (ReminderTextModel) second;
                    String uniqueId = model.getUniqueId();
                    return intValue + "_" + uniqueId;
                }
            case 3:
                return NotificationStyleSheetKt.sheetWindowInsets((Composer) first, (Integer) second);
            case 4:
                {
                    SaverScope scope = (SaverScope) first;
                    Animatable animatable = (Animatable) second;
                    // The SaverScope is cast but not used; only the animatable's current value is
                    // returned, as a Float.
                    return (Float) animatable.getValue();
                }
            case 5:
                {
                    ((Integer) first).intValue();
                    OtherDrinkModel model = (OtherDrinkModel) second;
                    return model.getUniqueId();
                }
            case 6:
                {
                    ((Integer) first).intValue();
                    OtherDrinkModel model = (OtherDrinkModel) second;
                    return model.getUniqueId();
                }
            case 7:
                {
                    int intValue = (Integer) first;
                    ProductInfo productInfo = (ProductInfo) second;
                    // Same key shape as case 2, using the product id, so position 0 with id "p"
                    // gives "0_p".
                    return intValue + "_" + productInfo.getProductId();
                }
            case 8:
                {
                    int intValue = (Integer) first;
                    FeatureItem feature = (FeatureItem) second;
                    String id = feature.getId();
                    return intValue + "_" + id;
                }
            case 9:
                {
                    ((Integer) first).intValue();
                    ProfileSettingsSection section = (ProfileSettingsSection) second;
                    return section.getRawValue();
                }
            case 10:
                // Delegates to PullToRefreshStateImpl.a with the scope and state unchanged.
                return PullToRefreshStateImpl.a((SaverScope) first, (PullToRefreshStateImpl) second);
            case 11:
                {
                    int intValue = (Integer) first;
                    QuickShortcutModel model = (QuickShortcutModel) second;
                    String cupId = model.getCupId();
                    // The separator here is "1_", so position 3 with cup id "c" yields "31_c".
                    return intValue + "1_" + cupId;
                }
            case 12:
                return ((RangeSliderState.Companion) null).b((SaverScope) first, (RangeSliderState) second);
            case 13:
                {
                    ((Integer) first).intValue();
                    SettingHolder settingHolder = (SettingHolder) second;
                    // Returns the raw value of the setting's enum and ignores the position.
                    return settingHolder.getSettingEnum().getRawValue();
                }
            case 14:
                return ((ResponseUtils.Companion) null).$r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc((CancellationSignal) first, (Function0) second);
            case 15:
                {
                    boolean booleanValue = (Boolean) first;
                    Integer num = (Integer) second;
                    // The arguments reach SWWebView.f in the opposite order: the Integer first,
                    // then the unboxed Boolean.
                    return SWWebView.f(num, booleanValue);
                }
            case 16:
                {
                    int intValue = (Integer) first;
                    KeyHolder keyHolder = (KeyHolder) second;
                    // keyHolder is cast but not read; the result is simply the position plus one,
                    // so 4 gives 5.
                    return intValue + 1;
                }
            case 17:
                // From case 17 on, the SaverScope and the value go to the matching saver in
                // SaverKt or SaversKt. Case 17 is the only one that passes the value on uncast.
                return SaverKt.a((SaverScope) first, second);
            case 18:
                return SaversKt.n((SaverScope) first, (AnnotatedString) second);
            case 19:
                return SaversKt.p((SaverScope) first, (TextDecoration) second);
            case 20:
                return SaversKt.g((SaverScope) first, (TextGeometricTransform) second);
            case 21:
                return SaversKt.e((SaverScope) first, (TextIndent) second);
            case 22:
                return SaversKt.W((SaverScope) first, (FontWeight) second);
            case 23:
                return SaversKt.Y((SaverScope) first, (LinkAnnotation.Url) second);
            case 24:
                return SaversKt.Z((SaverScope) first, (BaselineShift) second);
            case 25:
                // The value is cast only to a raw List, so the types of its elements are not
                // checked at this point.
                return SaversKt.g0((SaverScope) first, (List) second);
            case 26:
                return SaversKt.X((SaverScope) first, (TextRange) second);
            case 27:
                return SaversKt.v((SaverScope) first, (Shadow) second);
            case 28:
                return SaversKt.C((SaverScope) first, (TextAlign) second);
            default:
                // Any selector not matched above lands here and expects a TextDirection as the
                // second argument.
                return SaversKt.h0((SaverScope) first, (TextDirection) second);
        }
    }
}

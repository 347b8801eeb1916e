/*
 * Maps an integer id to one of many two-argument save routines: invoke switches on id and forwards
 * both arguments, cast to the types that case expects. Ids 0 to 26 delegate to Compose saver
 * helpers for text styles, units, locales, scroll and selection state, each receiving the
 * SaverScope and the value to save. Id 28 picks a staggered-grid span, and every other id,
 * including 27, builds a string key for a settings item.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

public final class SaverDispatcher implements SuspendFunction2 {
    /**
     * Selects the branch in invoke; passing arguments of the wrong types for an id makes the casts
     * throw ClassCastException.
     */
    public final int id;

    public SaverDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (id) {
            case 0:
                // Cases 0 to 18 go to SaversKt, each returning whatever that saver produces for
                // the value.
                return SaversKt.c((SaverScope) obj, (Hyphens) obj2);
            case 1:
                return SaversKt.m((SaverScope) obj, (FontStyle) obj2);
            case 2:
                return SaversKt.i((SaverScope) obj, (FontSynthesis) obj2);
            case 3:
                return SaversKt.N((SaverScope) obj, (TextUnit) obj2);
            case 4:
                return SaversKt.t((SaverScope) obj, (LinkAnnotation.Clickable) obj2);
            case 5:
                return SaversKt.u((SaverScope) obj, (TextUnitType) obj2);
            case 6:
                return SaversKt.K((SaverScope) obj, (Offset) obj2);
            case 7:
                return SaversKt.Q((SaverScope) obj, (AnnotatedString.Range) obj2);
            case 8:
                return SaversKt.M((SaverScope) obj, (LocaleList) obj2);
            case 9:
                return SaversKt.a0((SaverScope) obj, (Locale) obj2);
            case 10:
                return SaversKt.l((SaverScope) obj, (LineHeightStyle) obj2);
            case 11:
                return SaversKt.O((SaverScope) obj, (LineHeightStyle.Alignment) obj2);
            case 12:
                return SaversKt.R((SaverScope) obj, (LineHeightStyle.Trim) obj2);
            case 13:
                return SaversKt.V((SaverScope) obj, (LineHeightStyle.Mode) obj2);
            case 14:
                return SaversKt.r((SaverScope) obj, (VerbatimTtsAnnotation) obj2);
            case 15:
                return SaversKt.e0((SaverScope) obj, (ParagraphStyle) obj2);
            case 16:
                return SaversKt.H((SaverScope) obj, (UrlAnnotation) obj2);
            case 17:
                return SaversKt.j((SaverScope) obj, (SpanStyle) obj2);
            case 18:
                return SaversKt.s((SaverScope) obj, (TextLinkStyles) obj2);
            case 19:
                // Cases 19 to 23 cover platform text settings and go to Savers_androidKt instead.
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
            case 20:
                return Savers_androidKt.i((SaverScope) obj, (EmojiSupportMatch) obj2);
            case 21:
                return Savers_androidKt.g((SaverScope) obj, (LineBreak) obj2);
            case 22:
                return Savers_androidKt.e((SaverScope) obj, (TextMotion) obj2);
            case 23:
                return Savers_androidKt.c((SaverScope) obj, (TextMotion.Linearity) obj2);
            case 24:
                // Cases 24 and 26 save scroll state and selection registrar state through static
                // helpers on those classes.
                return ScrollState.b((SaverScope) obj, (ScrollState) obj2);
            case 25:
                return ((SearchBarState.Companion) null).a((SaverScope) obj, (SearchBarState) obj2);
            case 26:
                return SelectionRegistrarImpl.d((SaverScope) obj, (SelectionRegistrarImpl) obj2);
            case 28:
                ((Integer) obj).intValue();
                // The first argument is unboxed as an Integer but its value is not used; only the
                // item's section decides the span.
                MainSettingDisplayModel mainSettingDisplayModel = (MainSettingDisplayModel) obj2;
                // Social section items span the full grid line, and every other section takes a
                // single lane.
                return mainSettingDisplayModel.getSectionEnum() == AppSection.SocialSection ? StaggeredGridItemSpan.Companion.getFullLine() : StaggeredGridItemSpan.Companion.getSingleLane();
            default:
                // Here the first argument is the item index and becomes part of the key; a null
                // first argument fails when it is unboxed.
                int intValue = ((Integer) obj).intValue();
                MainSettingDisplayModel mainSettingDisplayModel2 = (MainSettingDisplayModel) obj2;
                // A raw value R at index 3 gives the key "R_3".
                return mainSettingDisplayModel2.getSectionEnum().getRawValue() + "_" + intValue;
        }
    }
}

/*
 * Renders a Compose column with an untitled section header and a bordered card. The card lists a
 * drink's name and its hydration impact and, when caffeine tracking is on, its caffeine amount,
 * each as a clickable text row with dividers between them. The public function compares its inputs
 * with the composer's stored slots to decide whether its body must run. It then hands the card a
 * remembered lambda that reads every row value from the view model. Row click handlers are
 * remembered and are rebuilt only when the view, the view model or the caffeine callback changes.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class OtherDrinkInfoViewKt {
   public static final void OtherDrinkInfoView_T042LqI(final WMApplication application, final ProfileViewModel viewModel, final long drinkID, final View view, final PremiumActions context, final Function0 onCaffeineItemClick, Composer $composer, final int $changed) {
      int $dirty;
      // Each getClass call throws NullPointerException for a null argument, so all five object
      // parameters must be non-null before any composition work starts.
      application.getClass();
      viewModel.getClass();
      view.getClass();
      context.getClass();
      onCaffeineItemClick.getClass();
      // Opens a restartable group keyed 1900647953, which endRestartGroup must close on both the
      // execute path and the skip path.
      Composer $composer2 = $composer.startRestartGroup(1900647953);
      // For each parameter whose bits in $changed are still zero, the composer is asked whether
      // the argument differs from last time. A difference sets the higher bit of that parameter's
      // slot (4, 32, 256, 2048, 131072) and sameness sets the lower one (2, 16, 128, 1024, 65536);
      // the context parameter gets no such check.
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer2.changedInstance(application) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.changedInstance(viewModel) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         // drinkID is a primitive long, so it is compared by value with changed rather than
         // changedInstance.
         $dirty |= $composer2.changed(drinkID) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= $composer2.changedInstance(view) ? 2048 : 1024;
      }

      if ((196608 & $changed) == 0) {
         $dirty |= $composer2.changedInstance(onCaffeineItemClick) ? 131072 : 65536;
      }

      // 66707 keeps bit 0 plus the "same" bit of the five checked parameters. When all five are
      // unchanged and bit 0 is clear, the masked value is 66706 and the body may be skipped; a new
      // view sets 2048 instead of 1024, so the values differ and the body runs.
      if ($composer2.shouldExecute((66707 & $dirty) != 66706, 1 & $dirty)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1900647953, $dirty, -1, "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.subViews.OtherDrinkInfoView (OtherDrinkInfoView.kt:30)");
         }

         Modifier modifierCompanion = Modifier.Companion;
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
         CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         // A null applier means no node can be attached, so invalidApplier is called before any
         // node work.
         if ($composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // The first composition creates a new layout node and later passes reuse the existing
         // one, which keeps the node's state across recompositions.
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
         } else {
            $composer2.useNode();
         }

         Composer updater = Updater.constructor_impl($composer2);
         Updater.set_impl(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Updater.set_impl(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The composite key hash is pushed to the node only when inserting or when it differs
         // from the remembered value, which avoids a redundant update on every pass.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         Updater.set_impl(updater, materialized, ComposeUiNode.Companion.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         SettingSectionHeaderKt.SettingSectionHeaderView("", null, 0, 0, $composer2, 6, 14);
         // The card body is a remembered composable lambda keyed -1802914203 that captures the
         // arguments and draws the rows; the trailing integers are bit flags for the wrapper, in
         // the same form as $changed.
         BorderCardItemWrapperKt.BorderCardItemWrapperWithBg_VPs4NlI(null, 0L, true, true, 0.0F, 0L, ComposableLambdaKt.rememberComposableLambda(-1802914203, true,
               (Function2<Composer, Integer, vxa>) (innerComposer, innerChanged) -> OtherDrinkInfoView_T042LqI$lambda$0$0(application, viewModel, drinkID, view, onCaffeineItemClick, innerComposer, innerChanged),
               $composer2, 54), $composer2, 1576320, 51);
         // Closes the node opened by startReusableNode; the two calls must stay balanced.
         $composer2.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing read in the body can trigger recomposition;
      // otherwise the lambda registered here reruns the function with the same captured arguments.
      ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope((innerComposer, innerChanged) -> {
            // ORing 1 into $changed sets the force bit, so shouldExecute runs the body on the
            // restart.
            OtherDrinkInfoViewKt.OtherDrinkInfoView_T042LqI(application, viewModel, drinkID, view, context, onCaffeineItemClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return vxa.a;
         });
      }
   }

   /**
    * Draws the rows inside the card. Here $changed carries only its own two low bits, so the body
    * is skipped only when the masked value is exactly 2, meaning unchanged and not forced.
    */
   private static final vxa OtherDrinkInfoView_T042LqI$lambda$0$0(WMApplication $context, ProfileViewModel $viewModel, long $drinkID, View $view, Function0 $onCaffeineItemClick, Composer $composer, int $changed) {
      if ($composer.shouldExecute((3 & $changed) != 2, 1 & $changed)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1802914203, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.subViews.OtherDrinkInfoView.<anonymous>.<anonymous> (OtherDrinkInfoView.kt:34)");
         }

         Modifier modifierCompanion = Modifier.Companion;
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         Composer updater = Updater.constructor_impl($composer);
         Updater.set_impl(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Updater.set_impl(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         Updater.set_impl(updater, materialized, ComposeUiNode.Companion.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         SettingRowType type = SettingRowType.Text;
         String titleText = StringResources_androidKt.stringResource(StringResourceIds.Drink_Name, $composer, 0);
         $context.getClass();
         // A font is loaded separately for each row, and getClass throws if loading returned null.
         Typeface customFont = FontLoader.loadFont($context, FontRes.rounded_regular);
         customFont.getClass();
         String drinkNameText;
         // With an empty stored drink name, the value cell shows the same Drink_Name string as the
         // title. Otherwise the stored name goes through getDrinkNameForDisplay.
         if (!($viewModel.getOtherDrinkName().length() > 0)) {
            // Each branch opens a replace group with its own key, so the slot used by
            // stringResource in one branch is never matched against the other branch when the name
            // switches between empty and non-empty.
            $composer.startReplaceGroup(2001406354);
            drinkNameText = StringResources_androidKt.stringResource(StringResourceIds.Drink_Name, $composer, 0);
            $composer.endReplaceGroup();
         } else {
            // The group stays empty here because getDrinkNameForDisplay takes no composer and adds
            // no slots.
            $composer.startReplaceGroup(2001401880);
            $composer.endReplaceGroup();
            drinkNameText = OtherDrinkModel.CREATOR.getDrinkNameForDisplay($viewModel.getOtherDrinkName(), $context);
         }

         String sensorModeText = drinkNameText;
         // The bitwise | evaluates both changedInstance calls, and each of them consumes a slot on
         // every pass. The handler is rebuilt only when the view or view model instance changes,
         // or when the slot is still empty on first composition.
         boolean drinkNameChanged = ($composer.changedInstance($view) | $composer.changedInstance($viewModel));
         Object remembered;
         remembered = $composer.rememberedValue();
         if (drinkNameChanged || remembered == Composer.Companion.getEmpty()) {
            // The integer 3 tells this handler apart from the hydration row's handler, which is
            // built from the same view and view model with 4.
            remembered = new ViewClickHandler($view, $viewModel, 3);
            $composer.updateRememberedValue(remembered);
         }

         Function0 onRowClick = (Function0)remembered;
         // Only the context, drinkID, value text, title, font and click handler carry data here;
         // the other zero, false and null arguments and the trailing flags are passed to the
         // callee as they are.
         SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, type, $context, null, false, null, 0, 0L, null, false, $drinkID, 0, null, null, 0, false, 0L, 0L, null, null, 0, sensorModeText, 0L, 0, onRowClick, null, false, 0, 0, titleText, 0L, 0, true, false, null, null, customFont, 0, null, null, $composer, 48, 0, 0, 384, 1591737337, 477);
         DividerViewKt.DividerView_FNF3uiM(0, 0, 0L, $composer, 0, 7);
         String rowTitle = StringResources_androidKt.stringResource(StringResourceIds.Hydration_Impact, $composer, 0);
         Typeface hydrationFont = FontLoader.loadFont($context, FontRes.rounded_regular);
         hydrationFont.getClass();
         type = SettingRowType.Text;
         // The hydration impact is formatted with the view model's two-digit decimal format, and
         // getClass checks the result for null.
         String updateFormat = $viewModel.getTwoDigitDecimalFormat().format($viewModel.getHydrationImpact());
         updateFormat.getClass();
         titleText = updateFormat;
         // Unlike the name row, the hydration and caffeine values are drawn in the dark grey
         // subheader color.
         long sensorTextColor = ColorResources_androidKt.colorResource(ColorResources.dark_grey_subheader, $composer, 0);
         boolean hydrationChanged = ($composer.changedInstance($view) | $composer.changedInstance($viewModel));
         remembered = $composer.rememberedValue();
         if (hydrationChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new ViewClickHandler($view, $viewModel, 4);
            $composer.updateRememberedValue(remembered);
         }

         onRowClick = (Function0)remembered;
         SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, type, $context, null, false, null, 0, 0L, null, false, $drinkID, 0, null, null, 0, false, 0L, 0L, null, null, 0, titleText, sensorTextColor, 0, onRowClick, null, false, 0, 0, rowTitle, 0L, 0, true, false, null, null, hydrationFont, 0, null, null, $composer, 48, 0, 0, 384, 1587543033, 477);
         // The divider and the caffeine row appear only when caffeineTracking is set. The else
         // branch opens an empty group under a different key, so the slot layout stays consistent
         // when tracking is toggled.
         if ($viewModel.caffeineTracking) {
            $composer.startReplaceGroup(1915113916);
            DividerViewKt.DividerView_FNF3uiM(0, 0, 0L, $composer, 0, 7);
            rowTitle = StringResources_androidKt.stringResource(StringResourceIds.str_caffeine, $composer, 0);
            Typeface caffeineFont = FontLoader.loadFont($context, FontRes.rounded_regular);
            caffeineFont.getClass();
            type = SettingRowType.Text;
            // The formatted caffeine value gets the " mg" suffix through appendUnit.
            updateFormat = StringFormatter.appendUnit($viewModel.getTwoDigitDecimalFormat().format($viewModel.getCaffeineValue()), " mg");
            titleText = updateFormat;
            long caffeineTextColor = ColorResources_androidKt.colorResource(ColorResources.dark_grey_subheader, $composer, 0);
            boolean viewChanged;
            viewChanged = $composer.changedInstance($view);
            // This handler depends on the view and the caffeine callback rather than the view
            // model. The callback is compared with changed, which tests equality, rather than by
            // instance.
            boolean caffeineChanged = (viewChanged | $composer.changed($onCaffeineItemClick));
            remembered = $composer.rememberedValue();
            if (caffeineChanged || remembered == Composer.Companion.getEmpty()) {
               // Wraps onCaffeineItemClick together with the view; 21 is passed through as given.
               remembered = new ViewDetachCallback($view, 21, $onCaffeineItemClick);
               $composer.updateRememberedValue(remembered);
            }

            onRowClick = (Function0)remembered;
            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, type, $context, null, false, null, 0, 0L, null, false, $drinkID, 0, null, null, 0, false, 0L, 0L, null, null, 0, titleText, caffeineTextColor, 0, onRowClick, null, false, 0, 0, rowTitle, 0L, 0, true, false, null, null, caffeineFont, 0, null, null, $composer, 48, 0, 0, 384, 1587543033, 477);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1915997075);
            $composer.endReplaceGroup();
         }

         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      // Returns vxa.a, the value that the lambda's Function2 signature requires.
      return vxa.a;
   }
}

/*
 * Renders the Compose items of a lazy list for adding a multi-ingredient cup: a header with the
 * cup's icon, color and formatted volume; a card of name, icon and color rows; a card with an
 * add-ingredient row; a delete card that appears only when hasIngredients is true; and a bottom
 * spacer. The private *Content and *Rows methods hold the bodies, and the public add* and build*
 * methods forward to them with the same arguments. Every body reads its state from an
 * AddCupViewModel and turns taps into cached Function0 actions built around the shared View and
 * view model. Each body follows the same Compose protocol: ask shouldExecute whether to run or
 * call skipToGroupEnd, wrap the work in trace events when tracing, and return
 * UnitSingleton.INSTANCE.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.jvm.functions.Function0;

public abstract class AddMultiIngredientCup {


    /**
     * Top list item. Turns the view model's color name, icon name and cup size into the values
     * CupIconAndSizeTopView takes, and passes them along with the water unit, the PremiumActions
     * and the application.
     */
    private static final UnitSingleton cupIconHeaderContent(AddCupViewModel vm, PremiumActions pa, WMApplication app, LazyItemScope $this$item, Composer $composer, int $changed) {
        // The low bits of $changed report whether parameters changed. For example, $changed = 16
        // gives (16 & 17) == 16, so parametersChanged is false and bit 0 (forced recomposition) is
        // clear, and the composer may skip. $changed = 17 or 0 passes true as parametersChanged.
        boolean it = $composer.shouldExecute((($changed & 17) != 16), ($changed & 1));
        if (!it) {
            // On skip, skipToGroupEnd keeps what this group emitted last time untouched.
            $composer.skipToGroupEnd();
        } else {
            // traceEventStart here is paired with traceEventEnd at the end of the branch, and both
            // run only while a trace is being recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1199515105, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.subViews.addMultiIngredientCup.addMultiIngredientLazyScope.<anonymous> (AddMultiIngredientLazyScope.kt:49)");
            }

            String cupIconName = vm.getCupIconName();
            // The cup color is carried as a packed Color long parsed from the stored color name.
            long cupColor = ColorParser.parseColorOrDefault(Color.Companion, vm.getCupColorName());
            // The cup size is cast to float, converted to a display volume and formatted into the
            // string shown with the icon.
            String volume = WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(
                    "",
                    (float) vm.getCupSize()
            ));
            CupIconAndSizeTopViewKt.CupIconAndSizeTopView_yWKOrZg(cupColor, pa, cupIconName, vm.getWaterUnit(), app, volume, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Second list item: a section header, then a bordered card whose content is a remembered
     * composable lambda. The key given to rememberComposableLambda matches the key
     * nameAndColorRows traces, and NameAndColor carries app, vm, containerColor and sender into
     * the card. Remembering the lambda lets recompositions reuse it instead of allocating a new
     * one each pass.
     */
    private static final UnitSingleton nameAndColorContent(WMApplication app, AddCupViewModel vm, long containerColor, View sender, LazyItemScope $this$item, Composer $composer, int $changed) {
        boolean it = $composer.shouldExecute((($changed & 17) != 16), ($changed & 1));
        if (!it) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-56962614, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.subViews.addMultiIngredientCup.addMultiIngredientLazyScope.<anonymous> (AddMultiIngredientLazyScope.kt:60)");
            }


            SettingSectionHeaderViewKt.SettingSectionHeaderView(
                    "",
                    null,
                    0,
                    0,
                    $composer,
                    6,
                    14
            );


            BorderCardItemWrapperKt.BorderCardItemWrapperWithBg_VPs4NlI(
                    null,
                    0L,
                    true,
                    true,
                    0.0F,
                    0L,
                    ComposableLambdaKt.rememberComposableLambda(-657198804, true, new NameAndColor(
                                    app,
                                    vm,
                                    containerColor,
                                    sender,
                                    1
                            ),
                            $composer,
                            54
                    ),
                    $composer,
                    1576320,
                    51
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Card body for the name section: emits a Column layout node and fills it with three
     * SettingRowCellView rows split by dividers. These are a Text row for the name, a TrailingIcon
     * row showing the cup icon tinted white with the color name, and a ColorPickerView row. Unlike
     * the list items, it checks the mask 3.
     */
    private static final UnitSingleton nameAndColorRows(WMApplication app, AddCupViewModel vm, long containerColor, View sender, Composer $composer, int $changed) {
        // For example, $changed = 2 gives (2 & 3) == 2, so parameters count as unchanged and the
        // group may be skipped; 3 or 0 counts as changed.
        boolean it = $composer.shouldExecute((($changed & 3) != 2), ($changed & 1));
        if (!it) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-657198804, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.subViews.addMultiIngredientCup.addMultiIngredientLazyScope.<anonymous>.<anonymous> (AddMultiIngredientLazyScope.kt:63)");
            }

            // Column node holding the name, icon and color rows
            Modifier.Companion modifier = Modifier.Companion;
            // Children stack from the top and align to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            // The composite key hash identifies this node's place in the composition and is
            // written onto the node along with the modifier.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap compositionLocals = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // Without an applier the node cannot be attached, so invalidApplier is called before
            // any node work.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens a node group that endNode closes after the color row, so every row and divider
            // emitted in between becomes a child of the column. On the first composition
            // (inserting) a node is created from the constructor; on later passes the existing
            // node is reused.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            // Updater wraps the composer so the measure policy, composition locals, key hash and
            // materialized modifier are written onto the current node.
            Composer nodeComposer = Updater.constructor_impl($composer);
            ComposeNodeUpdater.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, compositionLocals);
            Updater.set_impl(nodeComposer, materializedModifier, ComposeNodeUpdater.setCompositeKeyHash(nodeCompanion, nodeComposer, keyHash, nodeComposer));
            ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;

            SettingRowType type = SettingRowType.Text;
            String text = StringResources_androidKt.stringResource(StringRes.Name, $composer, 0);
            Typeface fontName = FontLoader.loadFont(app, FontRes.rounded_regular);
            Typeface typeface = FontLoader.loadFont(app, FontRes.rounded_regular);

            // The text color flags an empty name. For example, "Tea" gives dark_grey_subheader and
            // "" gives red_color. Each branch sits in its own replace group with a distinct key,
            // so the composer keeps their slots apart when the name flips between empty and
            // non-empty.
            long textColor;
            if (vm.getCupInputName().length() > 0) {
                $composer.startReplaceGroup(-2067279558);
                textColor = ColorResources_androidKt.colorResource(ColorRes.dark_grey_subheader, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-2067276560);
                textColor = ColorResources_androidKt.colorResource(ColorRes.red_color, $composer, 0);
                $composer.endReplaceGroup();
            }

            $composer.startReplaceGroup(-2067272303);
            String input = vm.getCupInputName();
            // An empty name shows the Enter_Name placeholder instead. Because stringResource runs
            // only in that case, the call sits in a replace group so the slot layout stays
            // consistent between the two cases.
            String valueName = input.length() == 0 ? StringResources_androidKt.stringResource(StringRes.Enter_Name, $composer, 0) : input;
            $composer.endReplaceGroup();

            // The tap action is cached in the composer slot and rebuilt only when sender or vm is
            // a different instance, or when the slot is still empty. Using | rather than || makes
            // every changedInstance call run on each pass, so the composer reads the same slots
            // every time. The icon and color rows repeat this pattern.
            boolean nameInvalidate = $composer.changedInstance(sender) | $composer.changedInstance(vm);
            Object nameRemembered = $composer.rememberedValue();
            if (nameInvalidate || nameRemembered == Composer.Companion.getEmpty()) {
                // The trailing 0, 1 or 2 is the only difference between the name, icon and color
                // actions.
                Object nameAction = new ViewCallbackAction(sender, vm, 0);

                $composer.updateRememberedValue(nameAction);
                nameRemembered = nameAction;
            }
            Function0 onNameClick = (Function0) nameRemembered;

            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(
                    null,
                    type,
                    app,
                    null,
                    false,
                    null,
                    0,
                    0L,
                    null,
                    false,
                    containerColor,
                    0,
                    null,
                    null,
                    0,
                    false,
                    0L,
                    0L,
                    null,
                    null,
                    0,
                    valueName,
                    textColor,
                    0,
                    onNameClick,
                    null,
                    false,
                    0,
                    0,
                    text,
                    0L,
                    0,
                    false,
                    false,
                    null,
                    typeface,
                    fontName,
                    0,
                    null,
                    null,
                    $composer,
                    48,
                    0,
                    0,
                    0,
                    1587543033,
                    463
            );


            DividerViewKt.DividerView_FNF3uiM(
                    0,
                    0,
                    0L,
                    $composer,
                    0,
                    7
            );

            SettingRowType iconType = SettingRowType.TrailingIcon;
            // The icon row shows the drawable resource that WaterUtils resolves from the cup's
            // icon name.
            int icon = WaterUtils.getDrawableResId(app, vm.getCupIconName());
            String iconText = StringResources_androidKt.stringResource(StringRes.Icon, $composer, 0);
            Typeface iconFont = FontLoader.loadFont(app, FontRes.rounded_regular);

            long iconTint = ColorResources_androidKt.colorResource(ColorRes.white, $composer, 0);


            // The color name goes to the icon row with the white tint.
            String color = vm.getCupColorName();


            boolean iconInvalidate = $composer.changedInstance(sender) | $composer.changedInstance(vm);
            Object iconRemembered = $composer.rememberedValue();
            if (iconInvalidate || iconRemembered == Composer.Companion.getEmpty()) {
                Object iconAction = new ViewCallbackAction(sender, vm, 1);

                $composer.updateRememberedValue(iconAction);
                iconRemembered = iconAction;
            }
            Function0 onIconClick = (Function0) iconRemembered;

            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(
                    null,
                    iconType,
                    app,
                    null,
                    false,
                    null,
                    icon,
                    iconTint,
                    color,
                    false,
                    containerColor,
                    0,
                    null,
                    null,
                    30,
                    false,
                    0L,
                    0L,
                    null,
                    null,
                    0,
                    null,
                    0L,
                    0,
                    onIconClick,
                    null,
                    false,
                    0,
                    0,
                    iconText,
                    0L,
                    0,
                    false,
                    false,
                    null,
                    null,
                    iconFont,
                    0,
                    null,
                    null,
                    $composer,
                    48,
                    24576,
                    0,
                    0,
                    1593817657,
                    479
            );


            DividerViewKt.DividerView_FNF3uiM(
                    0,
                    0,
                    0L,
                    $composer,
                    0,
                    7
            );

            SettingRowType colorType = SettingRowType.ColorPickerView;
            String colorText = StringResources_androidKt.stringResource(StringRes.Color, $composer, 0);
            Typeface colorFont = FontLoader.loadFont(app, FontRes.rounded_regular);

            // The picker row receives the current color name so it reflects the view model's
            // selection.
            String pickerColor = vm.getCupColorName();


            boolean colorInvalidate = $composer.changedInstance(sender) | $composer.changedInstance(vm);
            Object colorRemembered = $composer.rememberedValue();
            if (colorInvalidate || colorRemembered == Composer.Companion.getEmpty()) {
                Object colorAction = new ViewCallbackAction(sender, vm, 2);

                $composer.updateRememberedValue(colorAction);
                colorRemembered = colorAction;
            }
            Function0 onColorClick = (Function0) colorRemembered;

            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(
                    null,
                    colorType,
                    app,
                    pickerColor,
                    false,
                    null,
                    0,
                    0L,
                    null,
                    false,
                    containerColor,
                    0,
                    null,
                    null,
                    0,
                    false,
                    0L,
                    0L,
                    null,
                    null,
                    0,
                    null,
                    0L,
                    0,
                    onColorClick,
                    null,
                    false,
                    0,
                    0,
                    colorText,
                    0L,
                    0,
                    false,
                    false,
                    null,
                    null,
                    colorFont,
                    0,
                    null,
                    null,
                    $composer,
                    48,
                    0,
                    0,
                    0,
                    1593834481,
                    479
            );
            // Closes the column node. Without it, the nodes emitted afterwards would nest inside
            // this column.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Third list item: a section header and a bordered card. Its remembered lambda has the same
     * key that ingredientRowsContent traces, and IngredientSection carries containerColor, pa,
     * ingredientClick, vm, sender, app and hasIngredients into it.
     */
    private static final UnitSingleton ingredientSectionContent(WMApplication app, long containerColor, View sender, AddCupViewModel vm, PremiumActions pa, boolean hasIngredients, CupEditCallback ingredientClick, LazyItemScope $this$item, Composer $composer, int $changed) {
        boolean it = $composer.shouldExecute((($changed & 17) != 16), ($changed & 1));
        if (!it) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1511287895, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.subViews.addMultiIngredientCup.addMultiIngredientLazyScope.<anonymous> (AddMultiIngredientLazyScope.kt:146)");
            }


            SettingSectionHeaderViewKt.SettingSectionHeaderView(
                    "",
                    null,
                    0,
                    0,
                    $composer,
                    6,
                    14
            );


            BorderCardItemWrapperKt.BorderCardItemWrapperWithBg_VPs4NlI(
                    null,
                    0L,
                    true,
                    true,
                    0.0F,
                    0L,
                    ComposableLambdaKt.rememberComposableLambda(-2111524085, true, new IngredientSection(
                                    containerColor,
                                    pa,
                                    ingredientClick,
                                    vm,
                                    sender,
                                    app,
                                    hasIngredients
                            ),
                            $composer, 54),
                    $composer,
                    1576320,
                    51
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Card body holding a single None-type row labelled with the add-ingredient string, which runs
     * a cached CupSaveOrAddIngredientAction on tap.
     */
    private static final UnitSingleton ingredientRowsContent(WMApplication app, long containerColor, View sender, AddCupViewModel vm, PremiumActions pa, boolean hasIngredients, CupEditCallback ingredientClick, Composer $composer, int $changed) {
        boolean it = $composer.shouldExecute((($changed & 3) != 2), ($changed & 1));
        if (!it) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2111524085, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.subViews.addMultiIngredientCup.addMultiIngredientLazyScope.<anonymous>.<anonymous> (AddMultiIngredientLazyScope.kt:148)");
            }


            SettingRowType type = SettingRowType.None;
            String text = StringResources_androidKt.stringResource(StringRes.str_add_ingredient, $composer, 0);


            // Five inputs invalidate the cached action: sender, vm and pa by instance identity,
            // and hasIngredients and ingredientClick through changed. A change in any one of them
            // rebuilds the action, so the tap never uses stale values.
            boolean invalidate = $composer.changedInstance(sender) | $composer.changedInstance(vm) | $composer.changedInstance(pa) | $composer.changed(hasIngredients) | $composer.changed(ingredientClick);

            Object remembered = $composer.rememberedValue();
            if (invalidate || remembered == Composer.Companion.getEmpty()) {
                Object value = new CupSaveOrAddIngredientAction(sender, vm, pa, hasIngredients, ingredientClick, 1);

                $composer.updateRememberedValue(value);
                remembered = value;
            }
            Function0 onClick = (Function0) remembered;

            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(
                    null, type, app, null, false, null,
                    0, 0L, null, false, containerColor,
                    0, null, null, 0, false, 0L, 0L,
                    null, null, 0, null, 0L, 0,
                    onClick,
                    null,
                    false,
                    0, 0, text, containerColor, 0,
                    true, false, null, null, null, 0,
                    null, null, $composer, 48, 0, 0,
                    384, 520092665, 509
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Fourth list item, drawn only when hasIngredients is true. Otherwise an empty replace group
     * under a different key is emitted, so this spot always has a group and toggling
     * hasIngredients swaps the contents cleanly.
     */
    private static final UnitSingleton deleteSectionContent(boolean hasIngredients, WMApplication app, long containerColor, View sender, AddCupViewModel vm, PremiumActions pa, CupEditCallback deleteClick, LazyItemScope $this$item, Composer $composer, int $changed) {
        boolean it = $composer.shouldExecute((($changed & 17) != 16), ($changed & 1));
        if (!it) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1329354120, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.subViews.addMultiIngredientCup.addMultiIngredientLazyScope.<anonymous> (AddMultiIngredientLazyScope.kt:167)");
            }

            if (hasIngredients) {
                $composer.startReplaceGroup(-1104798979);


                SettingSectionHeaderViewKt.SettingSectionHeaderView(
                        "",
                        null,
                        0,
                        0,
                        $composer,
                        6,
                        14
                );


                // The lambda key matches the key deleteRowContent traces, and DeleteSection
                // carries app, containerColor, sender, vm, pa and deleteClick into the card.
                BorderCardItemWrapperKt.BorderCardItemWrapperWithBg_VPs4NlI(
                        null,
                        0L,
                        true,
                        true,
                        0.0F,
                        0L,
                        ComposableLambdaKt.rememberComposableLambda(465573039, true, new DeleteSection(
                                        app,
                                        containerColor,
                                        sender,
                                        vm,
                                        pa,
                                        deleteClick,
                                        1
                                ),
                                $composer, 54),
                        $composer,
                        1576320,
                        51
                );
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1104063814);
                $composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Card body holding one None-type row with the Delete label in red_color, which runs a cached
     * ActionRunner2 on tap.
     */
    private static final UnitSingleton deleteRowContent(WMApplication app, long containerColor, View sender, AddCupViewModel vm, PremiumActions pa, CupEditCallback deleteClick, Composer $composer, int $changed) {
        boolean it = $composer.shouldExecute((($changed & 3) != 2), ($changed & 1));
        if (!it) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(465573039, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.subViews.addMultiIngredientCup.addMultiIngredientLazyScope.<anonymous>.<anonymous> (AddMultiIngredientLazyScope.kt:171)");
            }


            SettingRowType type = SettingRowType.None;
            String text = StringResources_androidKt.stringResource(StringRes.Delete, $composer, 0);

            long textColor = ColorResources_androidKt.colorResource(ColorRes.red_color, $composer, 0);


            // The action is rebuilt when sender, vm or pa is a different instance, or when
            // deleteClick changes.
            boolean invalidate = $composer.changedInstance(sender) | $composer.changedInstance(vm) | $composer.changedInstance(pa) | $composer.changed(deleteClick);

            Object remembered = $composer.rememberedValue();
            if (invalidate || remembered == Composer.Companion.getEmpty()) {
                Object value = new ActionRunner2(sender, vm, pa, deleteClick);

                $composer.updateRememberedValue(value);
                remembered = value;
            }
            Function0 onClick = (Function0) remembered;


            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(
                    null,
                    type,
                    app,
                    null,
                    false,
                    null,
                    0,
                    0L,
                    null,
                    false,
                    containerColor,
                    0,
                    null,
                    null,
                    0,
                    false,
                    0L,
                    0L,
                    null,
                    null,
                    0,
                    null,
                    0L,
                    0,
                    onClick,
                    null,
                    false,
                    0,
                    0,
                    text,
                    textColor,
                    0,
                    false,
                    false,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    $composer,
                    48,
                    0,
                    0,
                    384,
                    520092665,
                    509
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Last list item: an empty Box as tall as the view model's bottom view height, leaving that
     * much blank space after the other items.
     */
    private static final UnitSingleton bottomSpacerContent(AddCupViewModel vm, LazyItemScope item, Composer $composer, int $changed) {
        boolean it = $composer.shouldExecute((($changed & 17) != 16), ($changed & 1));
        if (!it) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-124971161, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.subViews.addMultiIngredientCup.addMultiIngredientLazyScope.<anonymous> (AddMultiIngredientLazyScope.kt:189)");
            }

            Modifier modifier = Modifier.Companion;

            // ThemeKt.getDpValue converts the stored height into the dp value used for the Box's
            // height modifier, and the height is read again on each execution.
            float dpValue = ThemeKt.getDpValue(vm.getBottomViewHeight(), $composer, 0);

            BoxKt.Box(SizeKt.height_3ABfNKs(modifier, dpValue), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Public entry for the bottom spacer item; forwards unchanged to bottomSpacerContent.
     */
    public static UnitSingleton addBottomSpacer(AddCupViewModel vm, LazyItemScope item, Composer composer, int changed) {
        return bottomSpacerContent(vm, item, composer, changed);
    }

    /**
     * Public entry for the delete card's row; forwards unchanged to deleteRowContent.
     */
    public static UnitSingleton addDeleteIngredientRow(WMApplication app, long containerColor, View sender, AddCupViewModel vm, PremiumActions pa, CupEditCallback deleteClick, Composer composer, int changed) {
        return deleteRowContent(app, containerColor, sender, vm, pa, deleteClick, composer, changed);
    }

    /**
     * Public entry for the delete list item; forwards unchanged to deleteSectionContent.
     */
    public static UnitSingleton addDeleteSection(boolean hasIngredients, WMApplication app, long containerColor, View sender, AddCupViewModel vm, PremiumActions pa, CupEditCallback deleteClick, LazyItemScope item, Composer composer, int changed) {
        return deleteSectionContent(hasIngredients, app, containerColor, sender, vm, pa, deleteClick, item, composer, changed);
    }

    /**
     * Public entry for the name section item; forwards unchanged to nameAndColorContent.
     */
    public static UnitSingleton addNameAndColorSection(WMApplication app, AddCupViewModel vm, long containerColor, View sender, LazyItemScope item, Composer composer, int changed) {
        return nameAndColorContent(app, vm, containerColor, sender, item, composer, changed);
    }

    /**
     * Public entry for the add-ingredient row; forwards unchanged to ingredientRowsContent.
     */
    public static UnitSingleton addIngredientRow(WMApplication app, long containerColor, View sender, AddCupViewModel vm, PremiumActions pa, boolean hasIngredients, CupEditCallback ingredientClick, Composer composer, int changed) {
        return ingredientRowsContent(app, containerColor, sender, vm, pa, hasIngredients, ingredientClick, composer, changed);
    }

    /**
     * Public entry for the header item; forwards unchanged to cupIconHeaderContent.
     */
    public static UnitSingleton addCupIconHeader(AddCupViewModel vm, PremiumActions pa, WMApplication app, LazyItemScope item, Composer composer, int changed) {
        return cupIconHeaderContent(vm, pa, app, item, composer, changed);
    }

    /**
     * Takes a CupEditAction and passes it where a CupEditCallback is expected, so the action type
     * must be assignable to the callback type.
     */
    public static UnitSingleton addIngredientSection(WMApplication app, long containerColor, View sender, AddCupViewModel vm, PremiumActions pa, boolean hasIngredients, CupEditAction ingredientClick, LazyItemScope item, Composer composer, int changed) {
        return ingredientSectionContent(app, containerColor, sender, vm, pa, hasIngredients, ingredientClick, item, composer, changed);
    }

    /**
     * Renders the name, icon and color column by forwarding to nameAndColorRows.
     */
    public static UnitSingleton buildIngredientSettings(WMApplication app, AddCupViewModel viewModel, long containerColor, View sender, Composer $composer, int $changed) {
        UnitSingleton unitSingleton = nameAndColorRows(app, viewModel, containerColor, sender, $composer, $changed);
        return unitSingleton;
    }


}

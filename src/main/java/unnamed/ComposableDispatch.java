/*
 * Wraps the arguments of one of five composable calls into a two-argument callback that takes a
 * Composer and an int. Each constructor stores its arguments in the same nine Object slots plus
 * one boolean and two ints, and fixes kind. invoke casts the slots back and calls the matching
 * target: an add-ingredient view for kind 0, and menu item, chip, navigation drawer item and range
 * slider functions for kinds 1 to 4. The slot names fit kind 0 only, so any change to a
 * constructor's slot layout must be mirrored in the matching invoke case.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel;

import kotlin.jvm.functions.Function0;

public final class ComposableDispatch implements f44 {

    /**
     * Set only by the constructors. The second-declared constructor sets 2 and the third-declared
     * sets 1, so declaration order does not follow the kind numbers.
     */
    public final int kind;
    /**
     * Each Object slot changes meaning by kind. For example, $application holds the WMApplication
     * for kind 0, the Modifier for kind 2, the text or label lambda for kinds 1 and 3, and the
     * RangeSliderState for kind 4.
     */
    public final Object $application;
    public final Object $premiumActions;
    /**
     * The single boolean each constructor receives; invoke hands it to the target in the same
     * position it had in that constructor.
     */
    public final boolean $isAddIngEnable;
    public final Object $drinkEditorViewModel;
    public final Object $ingredient;
    public final Object $onBackClick;
    public final Object $onAddIng;
    public final Object $onBtnClick;
    public final Object $onValueChange;
    /**
     * Passed to the target unchanged for kinds 1 to 4; kind 0 first sets bit 0 and runs the value
     * through updateChangedFlags.
     */
    public final int $$changed;
    public final int $$default;

    public ComposableDispatch(WMApplication wMApplication, PremiumActions premiumActions, DrinkEditorViewModel drinkEditorViewModel, boolean z, CupIngredientModel cupIngredientModel, Function0 function0, Function0 function02, Function0 function03, c44 function1, int i, int i2) {
        this.kind = 0;
        this.$application = wMApplication;
        this.$premiumActions = premiumActions;
        this.$drinkEditorViewModel = drinkEditorViewModel;
        this.$isAddIngEnable = z;
        this.$ingredient = cupIngredientModel;
        this.$onBackClick = function0;
        this.$onAddIng = function02;
        this.$onBtnClick = function03;
        this.$onValueChange = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    public ComposableDispatch(Function0 function0, Modifier modifier, boolean z, MutableInteractionSource mutableInteractionSource, Shape shape, BorderStroke borderStroke, ChipColors chipColors, f44 content, i44 leadingIcon, int i, int i2) {
        this.kind = 2;
        this.$onBackClick = function0;
        this.$application = modifier;
        this.$isAddIngEnable = z;
        this.$premiumActions = mutableInteractionSource;
        this.$drinkEditorViewModel = shape;
        this.$ingredient = borderStroke;
        this.$onAddIng = chipColors;
        this.$onBtnClick = content;
        this.$onValueChange = leadingIcon;
        this.$$changed = i;
        this.$$default = i2;
    }

    public ComposableDispatch(f44 text, Function0 function0, Modifier modifier, f44 leadingIcon, f44 trailingIcon, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.kind = 1;
        this.$application = text;
        this.$onBackClick = function0;
        this.$premiumActions = modifier;
        this.$drinkEditorViewModel = leadingIcon;
        this.$ingredient = trailingIcon;
        this.$isAddIngEnable = z;
        this.$onAddIng = menuItemColors;
        this.$onBtnClick = paddingValues;
        this.$onValueChange = mutableInteractionSource;
        this.$$changed = i;
        this.$$default = i2;
    }

    public ComposableDispatch(f44 label, boolean z, Function0 function0, Modifier modifier, f44 icon, f44 badge, Shape shape, NavigationDrawerItemColors navigationDrawerItemColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.kind = 3;
        this.$application = label;
        this.$isAddIngEnable = z;
        this.$onBackClick = function0;
        this.$premiumActions = modifier;
        this.$drinkEditorViewModel = icon;
        this.$ingredient = badge;
        this.$onAddIng = shape;
        this.$onBtnClick = navigationDrawerItemColors;
        this.$onValueChange = mutableInteractionSource;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Kind 4 receives two interaction sources: the first goes to $ingredient and the second to
     * $onBackClick. invoke passes them back in that same order, so swapping the slots here would
     * swap them in the slider call.
     */
    public ComposableDispatch(RangeSliderState rangeSliderState, Modifier modifier, boolean z, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, i44 startThumb, i44 endThumb, i44 track, int i, int i2) {
        this.kind = 4;
        this.$application = rangeSliderState;
        this.$premiumActions = modifier;
        this.$isAddIngEnable = z;
        this.$drinkEditorViewModel = sliderColors;
        this.$ingredient = mutableInteractionSource;
        this.$onBackClick = mutableInteractionSource2;
        this.$onAddIng = startThumb;
        this.$onBtnClick = endThumb;
        this.$onValueChange = track;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // unnamed.f44
    public final Object invoke(Object obj, Object obj2) {
        // In every kind the target receives the constructor's arguments in the order the
        // constructor took them. Kinds 1 to 4 then append $$changed, $$default, the Composer and
        // the unboxed int.
        switch (this.kind) {
            case 0: {
                WMApplication wMApplication = (WMApplication) this.$application;
                PremiumActions premiumActions = (PremiumActions) this.$premiumActions;
                DrinkEditorViewModel drinkEditorViewModel = (DrinkEditorViewModel) this.$drinkEditorViewModel;
                CupIngredientModel cupIngredientModel = (CupIngredientModel) this.$ingredient;
                Function0 function0 = (Function0) this.$onBackClick;
                Function0 function02 = (Function0) this.$onAddIng;
                Function0 function03 = (Function0) this.$onBtnClick;
                c44 function1 = (c44) this.$onValueChange;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets the lowest bit before the update. A $$changed of 6 enters
                // updateChangedFlags as 7, and a $$changed of 7 stays 7.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AddIngredientInitViewKt.AddIngredientInitView(wMApplication, premiumActions, drinkEditorViewModel, this.$isAddIngEnable, cupIngredientModel, function0, function02, function03, function1, composer, iUpdateChangedFlags, this.$$default);
                // Kind 0 returns vxa.a whatever AddIngredientInitView does, while the other kinds
                // return their target's own result.
                return vxa.a;
            }
            case 1:
                return AndroidMenu_androidKt.d((f44) this.$application, (Function0) this.$onBackClick, (Modifier) this.$premiumActions, (f44) this.$drinkEditorViewModel, (f44) this.$ingredient, this.$isAddIngEnable, (MenuItemColors) this.$onAddIng, (PaddingValues) this.$onBtnClick, (MutableInteractionSource) this.$onValueChange, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ChipKt.c((Function0) this.$onBackClick, (Modifier) this.$application, this.$isAddIngEnable, (MutableInteractionSource) this.$premiumActions, (Shape) this.$drinkEditorViewModel, (BorderStroke) this.$ingredient, (ChipColors) this.$onAddIng, (f44) this.$onBtnClick, (i44) this.$onValueChange, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return NavigationDrawerKt.n((f44) this.$application, this.$isAddIngEnable, (Function0) this.$onBackClick, (Modifier) this.$premiumActions, (f44) this.$drinkEditorViewModel, (f44) this.$ingredient, (Shape) this.$onAddIng, (NavigationDrawerItemColors) this.$onBtnClick, (MutableInteractionSource) this.$onValueChange, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            // Only the five constructors set kind, so this branch serves kind 4.
            default:
                return SliderKt.g((RangeSliderState) this.$application, (Modifier) this.$premiumActions, this.$isAddIngEnable, (SliderColors) this.$drinkEditorViewModel, (MutableInteractionSource) this.$ingredient, (MutableInteractionSource) this.$onBackClick, (i44) this.$onAddIng, (i44) this.$onBtnClick, (i44) this.$onValueChange, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/** What the cup editor's sheets report to OtherDrinkViewModel.onTapAction. */
sealed class CupIntention {
    /** The open sheet's text as it starts. */
    data class EditedText(val value: String) : CupIntention()
    /** The text as typed. */
    data class DidChangeValue(val value: TextFieldValue) : CupIntention()
    /** A colour (colour sheet) or an icon name (icon sheet). */
    data class ColorSelection(val value: String) : CupIntention()
    /** A drink picked in the drink type list. */
    data class ChoiceSelection(val drink: OtherDrinkModel) : CupIntention()
    /** A hydration factor picked from its list, as shown ("0.90"). */
    data class ChangeHydrationImpact(val value: String) : CupIntention()
    /** The sheet's done / save: the typed value is applied and the sheet closes. */
    object Done : CupIntention()
    /** The sheet closed without saving. */
    object Dismiss : CupIntention()
}

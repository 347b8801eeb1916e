/*
 * Draws one row of the profile settings list for a ProfileField, taking its shown text from
 * ProfileStateHolder.valueFor. The Character field is laid out here as a full-width tinted image
 * with a forward arrow, and its tap calls onClick directly. Every other field goes to
 * SettingRowCellView with an icon, a title and a value, and its tap asks the state holder to open
 * the matching bottom sheet. Both paths give keyboard-tap haptic feedback before acting. Derived
 * values are cached with remember, keyed on their inputs, so they are recomputed only when those
 * inputs change.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * backgroundColor is handed to the cell as its selected colour, and context is used only to read
 * the theme colour for the character tint.
 */
@Composable
fun ProfileFieldRow(
    field: ProfileField,
    state: ProfileStateHolder,
    view: View,
    onClick: () -> Unit,
    app: WMApplication,
    backgroundColor: Color,
    context: Context
) {
    // Character field gets special treatment — no label, just the image
    if (field == ProfileField.Character) {
        val characterName = state.valueFor(ProfileField.Character)
        // The resolved name keys the drawable and the tint below, and it is also the image's
        // content description.
        val resolvedName = remember(characterName) { CharacterImageUtils.resolveCharacterName(app, characterName) }
        val drawableResId = remember(resolvedName) { WaterUtils.getDrawableIdOrDefault(resolvedName, app) }
        val tintColor = remember(resolvedName) {
            val typedValue = TypedValue()
            val attr = intArrayOf(androidx.appcompat.R.attr.colorPrimary)
            // Reads the theme's colorPrimary; getColor falls back to 0 when the attribute is
            // absent, and the TypedArray is recycled straight after the read.
            val ta = context.obtainStyledAttributes(typedValue.data, attr)
            val primary = ta.getColor(0, 0)
            ta.recycle()
            Dispatcher2.darkModeColor(primary, resolvedName, false)
        }
        // Cached per view and onClick, so clickable receives the same lambda across
        // recompositions.
        val onRowClick = remember(view, onClick) {
            {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onClick()
            }
        }

        // Full width and at least minimumRowHeight tall, with 16 dp padding on every side; the
        // image takes the remaining width through weight(1f) at 190 dp high, then a 5 dp gap and
        // the arrow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = minimumRowHeight)
                .clickable(onClick = onRowClick)
                .padding(horizontal = getDpValue(16), vertical = getDpValue(16)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val painter = painterResource(id = drawableResId)
            // A null tint leaves the image in its own colours.
            val colorFilter = tintColor?.let { ColorFilter.tint(it) }

            Image(
                painter = painter,
                contentDescription = resolvedName,
                modifier = Modifier
                    .weight(1f)
                    .height(getDpValue(190)),
                alignment = Alignment.Center,
                colorFilter = colorFilter
            )

            HorizontalSpace(getDpValue(5))
            ForwardArrow()
        }
        // Returns here so the Character row is not also drawn as a text cell.
        return
    }

    val title = field.title
    val icon = field.drawableIcon

    val rowValue = state.valueFor(field)

    // GoalInput is the emphasised row: bold 30 subtitle with 16 leading padding. Every other field
    // uses regular 16 with 12 padding.
    val subTitleFont = if (field == ProfileField.GoalInput) {
        app.loadFont(R.font.rounded_bold)
    } else {
        app.loadFont(R.font.rounded_regular)
    }
    // For example, GoalInput gets a bold 30 subtitle with 16 padding, while Weight gets a regular
    // 16 subtitle with 12 padding.
    val subTitleTextSize = if (field == ProfileField.GoalInput) 30 else 16
    val leadingEdgePadding = if (field == ProfileField.GoalInput) 16 else 12
    // Titles are bold for every field.
    val titleFont = app.loadFont(R.font.rounded_bold)

    // Rebuilt only when view, field or state changes, so SettingRowCellView gets a stable tap
    // handler. Each field opens its own sheet: a text input for name, weight and goal, the
    // single-choice list for gender, activity level and weather.
    val onTap = remember(view, field, state) {
        {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            when (field) {
                // showBottomSheet stores the DialogType in singleSelectionTypeEnum unless it is
                // NONE, and then sets the visible sheet.
                ProfileField.Name -> state.showBottomSheet(DialogType.NAME_DIALOG, ChoiceVariant.NameInput)
                ProfileField.Weight -> state.showBottomSheet(DialogType.WEIGHT_DIALOG, ChoiceVariant.WeightInput)
                ProfileField.GoalInput -> state.showBottomSheet(DialogType.DIALY_GOAL_DIALOG, ChoiceVariant.DailyGoalInput)
                // saveSelection later reads the stored type to decide whether the chosen index is
                // a gender, an activity level or a weather.
                ProfileField.Gender -> state.showBottomSheet(DialogType.GENDER_DIALOG, ChoiceVariant.SingleSelection)
                ProfileField.ActivityLevel -> state.showBottomSheet(DialogType.ACTIVITY_LEVEL_DIALOG, ChoiceVariant.SingleSelection)
                ProfileField.Weather -> state.showBottomSheet(DialogType.WEATHER_DIALOG, ChoiceVariant.SingleSelection)
                // Character has its own layout above, so this branch only forwards to onClick.
                ProfileField.Character -> onClick()
            }
        }
    }

    // The field name is the header and its value the text below it.
    SettingRowCellView(
        cellStyle = CellKind.Text,
        application = app,
        selected = backgroundColor,
        leftIcon = icon,
        headerText = title,
        headerFont = titleFont,
        subText = rowValue,
        font = subTitleFont,
        subTextSize = subTitleTextSize,
        horizontalPadding = leadingEdgePadding,
        onRowClick = onTap
    )
}

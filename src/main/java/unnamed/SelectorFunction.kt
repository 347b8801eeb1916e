/*
 * Maps a value to a result chosen by the integer type. Model types become their unique id wrapped
 * in single quotes, and strings are quoted. Other codes yield Compose content transforms, an
 * emptiness check or a focus change. The input is cast to the type each code expects, so passing
 * the wrong kind of value for a code throws ClassCastException.
 */
package unnamed


import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.ui.focus.FocusProperties

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.model.water.WaterViewNew
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.FirebaseMultiIngredientsCupDataModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModelView
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.FirebaseReminderTextModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew

class SelectorFunction(
    val type: Int
)
    : Function1<Any, Any?> {
    override fun invoke(
        p1: Any,
    ) = when(type) {
        // For example, a uniqueId of abc becomes 'abc'.
        0 -> "'${(p1 as MultiIngredientsCupDataModel).uniqueId}'"
        1 -> "'${(p1 as FirebaseMultiIngredientsCupDataModel).uniqueId}'"
        2 -> "'${(p1 as OtherDrinkModel).uniqueId}'"
        3 -> "'${(p1 as OtherDrinkModelView).uniqueId}'"
        4 -> "'${(p1 as ReminderNew).uniqueId}'"
        5 -> "'${(p1 as ReminderNew).uniqueId}'"
        6 -> "'${(p1 as ReminderTextModel).uniqueId}'"
        7 -> "'${(p1 as FirebaseReminderTextModel).uniqueId}'"
        // Types 8, 9, 12, 13 and 15 to 19 were lambdas of Firebase Sessions, Compose material,
        // Compose text, Compose runtime and Firestore, merged into this class; those libraries
        // are served and bring their own, so the app never builds those types.
        10 -> "'${(p1 as Water).getuniqueid()}'"
        11 -> "'${(p1 as WaterViewNew).uniqueid}'"
        14 -> p1
        // Each single quote is doubled before quoting, so O'Neil becomes 'O''Neil'.
        20 -> "'${(p1 as String).replace("'", "''")}'"
        21 -> "'${(p1 as String).replace("'", "''")}'"
        // Unlike codes 20 and 21, quotes inside the string are left as they are.
        22 -> "'${(p1 as String)}'"
        23 -> "'${(p1 as String)}'"
        // The new content fades in over 220 ms while the old content fades out over 150 ms.
        24 -> fadeIn(animationSpec = tween(220)) togetherWith
                fadeOut(animationSpec = tween(150))
        25 -> (p1 as DailyWaterSummary).waterList.isEmpty()
        26 -> (fadeIn(tween(200)) togetherWith
                fadeOut(tween(200)))
        27 -> TransitionSpecs.contentTransform(100)
        28 -> {
            (p1 as FocusProperties).canFocus = false
            Unit
        }
        else -> TransitionSpecs.contentTransform(100)
    }

}

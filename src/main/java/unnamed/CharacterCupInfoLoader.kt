/*
 * Builds the complete state for a character-cup widget as one CharacterCupInfo.Available. It
 * collects today's intake and goal with a rounded percentage, the user's cups converted to widget
 * models, formatted amount labels, display preferences, the resolved dark-mode flag, a widget
 * feature lock and layer data. Only the layer-data load is moved to the IO dispatcher. Every other
 * read runs on the caller's coroutine context.
 */
package unnamed

import android.content.res.Configuration

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCupIngredientModel
import com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CharacterCupInfoLoader {
    suspend fun loadCharacterCupInfo(): CharacterCupInfo.Available {
        val appContext = WMApplication.getInstatnce()
        val waterTotal = AppUtils2.getTodayWaterTotal(appContext)
        // The first element of the pair is the divisor for the percentage below. Both elements go
        // through Number, so any boxed numeric type converts.
        val waterValue = (waterTotal.first as Number).toFloat()
        val progress = (waterTotal.second as Number).toFloat()

        // Computes the second value as a share of the first. For example, 1500 against 2000 gives
        // 1500 * 100 / 2000 = 75. A first value of zero or below yields 0 instead of dividing by
        // zero.
        val roundedProgress = WaterUtils.roundToIntOrZero(
            if (waterValue > 0f) (progress * 100f) / waterValue else 0f
        )

        // Each stored cup is copied field by field into a WidgetCommonCup, with its ingredients
        // mapped the same way. The cast requires loadCups to return an ArrayList. The widget model
        // receives ingredients through its ingriedients parameter.
        val cups = (CupRepository.loadCups(WMApplication.getInstatnce(), true) as ArrayList<CommonCup>).mapTo(ArrayList()) {
            WidgetCommonCup(
                id = it.id,
                index = it.index,
                cupsize = it.cupsize,
                hydrationFactor = it.hydrationFactor,
                drinkType = it.drinkType,
                cupName = it.cupName,
                cupIcon = it.cupIcon,
                cupColor = it.cupColor,
                isCloudKitSync = it.isCloudKitSync,
                isCloudKitUpdate = it.isCloudKitUpdate,
                isArchived = it.isArchived,
                caffeineValue = it.caffeineValue,
                cupType = it.cupType,
                uniqueId = it.uniqueId,
                ingriedients = it.ingredients.mapTo(ArrayList()) { ing ->
                    WidgetCupIngredientModel(
                        drinkType = ing.drinkType,
                        drinkAmount = ing.drinkAmount,
                        hydrationFactor = ing.hydrationFactor,
                        caffeineValue = ing.caffeineValue,
                    )
                },
            )
        }

        // The returned pair is destructured positionally, so the first element becomes the
        // progress label and the second the goal label.
        val (progressLabel, goalLabel) = WaterUtils.getAmountTexts(
            appContext,
            progress,
            waterValue,
            24
        )

        val transparentBackground = AppPreferences.getPreferences()
            .getBoolean("transparent_background", false)

        val characterName = ProfileSettingsRepository.instance.getCharacterName()

        val isSystemCupColor = AppPreferences.instance.isCupSystemColorEnabled
        val isMaterialU = AppPreferences.instance.isMaterialU

        val context = WMApplication.getInstatnce()
        // "2" follows the system night mode
        val isDark = when (AppPreferences.instance.darkMode) {
            "1" -> true
            "2" -> {
                val uiMode = context.resources.configuration.uiMode
                // Masking keeps only the night bits of uiMode, so other configuration flags cannot
                // affect the comparison.
                val nightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK
                nightMode == Configuration.UI_MODE_NIGHT_YES
            }
            else -> false
        }

        val isFeatureLocked = AppPreferences.isFeatureLocked(ProductId.WIDGETS)

        // The lambda runs on Dispatchers.IO, and its untyped result is cast to a list of
        // ColoredProgressWidgetModel. A result of any other type fails at this cast.
        @Suppress("UNCHECKED_CAST")
        val json = withContext(Dispatchers.IO, WaterDataSuspendLambda(2, 14, null) as suspend CoroutineScope.() -> Any?)
            as ArrayList<ColoredProgressWidgetModel>

        // The multiple-layer mode is on when either the layout preference matches the multi-layer
        // raw value or color fill is enabled.
        val multipleLayer = AppPreferences.instance.layoutType ==
                LayoutType.MULTIPLE_LAYER_LAYOUT.rawValue || AppPreferences.isColorFillEnabled()


        // The arguments are positional, so their order must match the constructor. The goal label
        // comes first and the progress label third.
        return CharacterCupInfo.Available(
            goalLabel,
            roundedProgress,
            progressLabel,
            cups,
            characterName,
            transparentBackground,
            isSystemCupColor,
            isMaterialU,
            isDark,
            isFeatureLocked,
            json,
            multipleLayer
        )

    }
}

/*
 * Builds the Compose pages of a nutrient onboarding flow: two centred text pages sharing one hero
 * layout, a health permission page, and two list pages for cups and drinks. The list pages read
 * four SnapshotStateLists from MigrationViewModel, split into rows that still need nutrients and
 * rows that already have them. Each list goes through migrationSection, and each row goes through
 * OnboardingCupRowView or OnboardingDrinkRowView into the shared MigrationRow. The file keeps no
 * state of its own: a tap plays haptic feedback and passes the row object up through
 * onRowSelected. Every page adds the caller's top and bottom insets to its own spacing.
 */
@file:JvmName("NutrientOnboardingPagesKt")

package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/** Cup row in the onboarding list; the trailing value shows the nutrient count or "not set". */
@Composable
private fun OnboardingCupRowView(
    application: WMApplication,
    cupRow: CupRow,
    onClick: () -> Unit
) {
    val nameRaw = cupRow.cup.cupName
    // The raw stored name is not shown directly; it always goes through OtherDrinkModel's display
    // helper, which also receives the application.
    val name = com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel.getDrinkNameForDisplay(nameRaw, application)
    // Multi-ingredient cups have no single volume to show, so they get a fixed label as the
    // subtitle instead of a size.
    val isMulti = cupRow.cup.cupType == CupType.MULTI_INGREDIENTS
    val subtitle: String = if (isMulti) {
        stringResource(R.string.str_multi_ingredient)
    } else {
        // The stored size is converted to the display volume for this drink type and then
        // formatted. The unit label is appended with no space, giving a subtitle such as the
        // formatted number followed directly by the unit.
        val display = WaterVolumes.toDisplayVolume(
            cupRow.cup.drinkType, cupRow.cup.cupsize.toFloat()
        )
        WaterVolumes.formatVolume(display) + ProfileSettingsRepository.instance.getUnitLabelFor(-1)
    }
    // Only a positive count shows the count string. A count of zero, or any negative value, shows
    // "not set".
    val nutrientsValue: String = if (cupRow.nutrientCount > 0) {
        stringResource(R.string.str_n_nutrients, cupRow.nutrientCount)
    } else {
        stringResource(R.string.str_not_set)
    }
    MigrationRow(
        application = application,
        colorHex = cupRow.cup.cupColor,
        iconName = cupRow.cup.cupIcon,
        title = name,
        subtitle = subtitle,
        trailing = nutrientsValue,
        onClick = onClick
    )
}

/** A drink row in the onboarding list. */
@Composable
private fun OnboardingDrinkRowView(
    application: WMApplication,
    drinkRow: DrinkRow,
    onClick: () -> Unit
) {
    val nameRaw = drinkRow.drink.name
    // The drink name gets the same display conversion as cups. Drinks have no size, so the
    // subtitle is null and MigrationRow draws only the title line.
    val name = com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel.getDrinkNameForDisplay(nameRaw, application)
    val nutrientsValue: String = if (drinkRow.nutrientCount > 0) {
        stringResource(R.string.str_n_nutrients, drinkRow.nutrientCount)
    } else {
        stringResource(R.string.str_not_set)
    }
    MigrationRow(
        application = application,
        colorHex = drinkRow.drink.color,
        iconName = drinkRow.drink.icon,
        title = name,
        subtitle = null,
        trailing = nutrientsValue,
        onClick = onClick
    )
}

/** Row with a tinted circular icon, a title, an optional subtitle and an animated trailing value. */
@Composable
private fun MigrationRow(
    application: WMApplication,
    colorHex: String,
    iconName: String,
    title: String,
    subtitle: String?,
    trailing: String,
    onClick: () -> Unit
) {
    // parseColor throws on a malformed or empty hex string. The catch keeps the row from crashing
    // and paints the circle with a fixed fallback colour instead.
    val bgColor = try {
        Color(android.graphics.Color.parseColor(colorHex))
    } catch (e: Exception) {
        Color(android.graphics.Color.parseColor("#3498db"))
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = getDpValue(14), vertical = getDpValue(11)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 38dp circle holds a 20dp icon. The icon is tinted white so it reads on any
        // background colour, and the drawable is looked up by its icon name at runtime.
        Box(
            modifier = Modifier
                .size(getDpValue(38))
                .background(color = bgColor, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            val painter = painterResource(WaterUtils.getDrawableId(iconName, application))
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(getDpValue(20)),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        // weight(1f) gives the text column all the width left over after the icon and the trailing
        // group. This keeps the trailing value and arrow at the right edge, and the single-line
        // limit truncates long names.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = getDpValue(12)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeTextView(
                s = title,
                maxLines = 1,
                baseFontSize = 15,
                typeface = application.loadFont(R.font.rounded_medium),
                color = colorResource(R.color.dark_grey_text)
            )
            // The second text line is emitted only when a subtitle is passed, so drink rows are
            // shorter than cup rows.
            subtitle?.let {
                ComposeTextView(
                    s = it,
                    maxLines = 1,
                    baseFontSize = 12,
                    typeface = application.loadFont(R.font.rounded_regular),
                    color = colorResource(R.color.dark_grey_subheader)
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the trailing string changes, for example from "not set" to a nutrient count
            // after the user adds nutrients, the old and new text cross-fade over 260 ms. The text
            // is not swapped instantly.
            AnimatedContent(
                targetState = trailing,
                transitionSpec = {
                    androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(260)) togetherWith
                        androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(260))
                },
                label = "migrationRowTrailing",
            ) { target ->
                ComposeTextView(
                    s = target,
                    maxLines = 1,
                    baseFontSize = 13,
                    typeface = application.loadFont(R.font.rounded_regular),
                    color = colorResource(R.color.dark_grey_subheader)
                )
            }
            VerticalSpace(getDpValue(0))
            ForwardArrow()
        }
    }
}

/**
 * Shared layout for the welcome and success pages: a bubble cluster, a title and a body, centred
 * in a scrollable column. Content taller than the screen can therefore still be reached.
 */
@Composable
private fun OnboardingHeroPage(
    application: WMApplication,
    topInset: Dp,
    bottomInset: Dp,
    title: String,
    body: String
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = getDpValue(24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top spacer is 30dp plus the caller's top inset, and the bottom spacer is 16dp plus
        // the bottom inset. This keeps the first and last content clear of whatever the caller
        // reserves those insets for.
        Spacer(modifier = Modifier.height(getDpValue(30) + topInset))
        NutrientBubbleClusterView(application)
        VerticalSpace(getDpValue(28))
        ComposeTextView(
            s = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            baseFontSize = 30,
            typeface = application.loadFont(R.font.rounded_bold),
            color = colorResource(R.color.dark_grey_text)
        )
        VerticalSpace(getDpValue(12))
        ComposeTextView(
            s = body,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            baseFontSize = 15,
            typeface = application.loadFont(R.font.rounded_regular),
            color = colorResource(R.color.dark_grey_subheader)
        )
        Spacer(modifier = Modifier.height(getDpValue(16) + bottomInset))
    }
}

/** Adds a header and the given rows to the list; adds nothing when the list is empty. */
fun <T> LazyListScope.migrationSection(
    id: String,
    title: String,
    items: SnapshotStateList<T>,
    key: (T) -> Any,
    content: @Composable (T) -> Unit
) {
    // Returning early when the list is empty means no orphan header appears. When the last row
    // leaves a list, its whole section disappears from the column.
    if (items.isEmpty()) return
    // All keys in one LazyColumn must be unique, and Compose throws on a duplicate. Headers are
    // therefore keyed "hdr_" plus the section id, and each section on a page needs a distinct id.
    item(key = "hdr_$id") {
        // animateItem lets the header fade and move as sections appear or vanish. It does not pop
        // in place.
        Box(modifier = Modifier.animateItem(), contentAlignment = Alignment.TopStart) {
            SettingSectionHeaderView(
                title = title,
                topPadding = 30
            )
        }
    }
    // Rows are keyed by the caller's key function. Those keys must be unique across both sections
    // on the page, and must not equal a header key.
    items(items, key = { key(it) }) { item ->
        content(item)
    }
}

/**
 * Lists cups in two sections: those still needing nutrients first, then those already done. A tap
 * on any row reports its CupRow through onRowSelected.
 */
@Composable
fun OnboardingCupsPage(
    application: WMApplication,
    viewModel: MigrationViewModel,
    topInset: Dp,
    bottomInset: Dp,
    onRowSelected: (Any) -> Unit
) {
    // The host view is captured once so each row's click lambda can trigger haptic feedback.
    val view = LocalView.current
    // Both section titles are resolved here because stringResource is composable and the
    // LazyColumn builder block is not.
    val needsNutrientsText = stringResource(R.string.str_needs_nutrients)
    val nutrientsAddedText = stringResource(R.string.str_nutrients_added)

    // The insets go into contentPadding, not into a modifier padding. This lets rows scroll under
    // the inset area while the first and last rows can still be scrolled fully into view.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = getDpValue(16),
            top = getDpValue(6) + topInset,
            end = getDpValue(16),
            bottom = getDpValue(16) + bottomInset
        )
    ) {
        // Both sections use the same row view and click handling. onRowSelected receives the row
        // typed as Any, so the receiver must check whether it got a CupRow or a DrinkRow.
        migrationSection("cups_needs", needsNutrientsText, viewModel.notMigratedCupRows, { it.key }) { row ->
            OnboardingCupRowView(
                application = application,
                cupRow = row,
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onRowSelected(row)
                }
            )
        }
        migrationSection("cups_added", nutrientsAddedText, viewModel.migratedCupRows, { it.key }) { row ->
            OnboardingCupRowView(
                application = application,
                cupRow = row,
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onRowSelected(row)
                }
            )
        }
    }
}

/**
 * Drink counterpart of OnboardingCupsPage: same two-section order and padding, with DrinkRow
 * items. It uses its own section ids, so its keys do not depend on the cup page's.
 */
@Composable
fun OnboardingDrinksPage(
    application: WMApplication,
    viewModel: MigrationViewModel,
    topInset: Dp,
    bottomInset: Dp,
    onRowSelected: (Any) -> Unit
) {
    val view = LocalView.current
    val needsNutrientsText = stringResource(R.string.str_needs_nutrients)
    val nutrientsAddedText = stringResource(R.string.str_nutrients_added)

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = getDpValue(16),
            top = getDpValue(6) + topInset,
            end = getDpValue(16),
            bottom = getDpValue(16) + bottomInset
        )
    ) {
        migrationSection("drinks_needs", needsNutrientsText, viewModel.notMigratedDrinkRows, { it.key }) { row ->
            OnboardingDrinkRowView(
                application = application,
                drinkRow = row,
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onRowSelected(row)
                }
            )
        }
        migrationSection("drinks_added", nutrientsAddedText, viewModel.migratedDrinkRows, { it.key }) { row ->
            OnboardingDrinkRowView(
                application = application,
                drinkRow = row,
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onRowSelected(row)
                }
            )
        }
    }
}

/**
 * Hero page filled with the welcome title and body text.
 */
@Composable
fun OnboardingWelcomePage(
    application: WMApplication,
    topInset: Dp,
    bottomInset: Dp
) {
    OnboardingHeroPage(
        application = application,
        topInset = topInset,
        bottomInset = bottomInset,
        title = stringResource(R.string.str_track_nutrients),
        body = stringResource(R.string.str_nutrient_welcome_body)
    )
}

/**
 * Uses the same scrollable, centred layout as OnboardingHeroPage, but shows a 96dp heart image in
 * a 220dp rounded tile in place of the bubble cluster. It has a 60dp top offset instead of 30dp.
 * The page only displays text and the image and has no click handling of its own.
 */
@Composable
fun OnboardingHealthPermissionPage(
    application: WMApplication,
    topInset: Dp,
    bottomInset: Dp
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = getDpValue(24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(getDpValue(60) + topInset))
        Box(
            modifier = Modifier
                .size(getDpValue(220))
                .background(
                    color = colorResource(R.color.row_background),
                    shape = RoundedCornerShape(48.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.health_connect_heart),
                contentDescription = null,
                modifier = Modifier.size(getDpValue(96))
            )
        }
        // Gaps are 36dp below the image and 12dp between title and body, and the title is at size
        // 26 rather than the hero page's 30.
        VerticalSpace(getDpValue(36))
        ComposeTextView(
            s = stringResource(R.string.str_allow_nutrients_health_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            baseFontSize = 26,
            typeface = application.loadFont(R.font.rounded_bold),
            color = colorResource(R.color.dark_grey_text)
        )
        VerticalSpace(getDpValue(12))
        ComposeTextView(
            s = stringResource(R.string.str_allow_nutrients_health_body),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            baseFontSize = 15,
            typeface = application.loadFont(R.font.rounded_regular),
            color = colorResource(R.color.dark_grey_subheader)
        )
        Spacer(modifier = Modifier.height(getDpValue(16) + bottomInset))
    }
}

/**
 * Hero page filled with the completion title and body text, reusing the same layout as the welcome
 * page.
 */
@Composable
fun OnboardingSuccessPage(
    application: WMApplication,
    topInset: Dp,
    bottomInset: Dp
) {
    OnboardingHeroPage(
        application = application,
        topInset = topInset,
        bottomInset = bottomInset,
        title = stringResource(R.string.str_nutrients_ready_title),
        body = stringResource(R.string.str_nutrients_ready_body)
    )
}

/*
 * Builds the nutrient onboarding flow in Compose. A screen-level composable connects a
 * MigrationViewModel to activity-result launchers and pane navigation, then passes callbacks to a
 * view that draws a non-swipeable pager of steps under floating header and button overlays. The
 * view model owns the current step: the view only reads it, and it reports the measured heights of
 * both overlays back so the pages can read them to pad their content. Drink and cup taps go
 * through the view model, which builds an intent and hands it to a callback that picks how to open
 * the editor.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.NutritionRecord
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.WindowInsetsModifiers.windowInsetsNavigationModifier
import kotlin.math.abs

/**
 * Circular clickable icon sized getDpValue(30), with getDpValue(6) padding on each side inside the
 * clip. The caller's modifier is applied first, so its alignment places the whole touch area. When
 * tinted is false, the drawable keeps its own colors; when true, it is tinted with dark_grey_text.
 */
@Composable
private fun HeaderIconButton(
    iconRes: Int,
    tinted: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val tint = colorResource(R.color.dark_grey_text)
    Box(
        modifier = modifier
            .wrapContentSize()
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(getDpValue(6))
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(getDpValue(30)),
            colorFilter = if (tinted) ColorFilter.tint(tint) else null
        )
    }
}

/** Pager-based nutrient onboarding flow with header and bottom action overlays. */
@Composable
fun NutrientOnboardingInitView(
    application: WMApplication,
    activity: PremiumActions,
    viewModel: MigrationViewModel,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onDrinkToggle: (DrinkRow) -> Unit,
    onCupToggle: (CupRow) -> Unit
) {
    // Decides below whether the bottom bar adds navigation-bar insets; inside the settings pane
    // they are skipped.
    val isSettings = LocalIsInSettingsPane.current
    // Remembered without keys, so both colors are computed once when this view enters composition
    // and are not re-read afterwards.
    val background = remember { themeBackgroundColor(activity) }
    val textPrimary = remember { themePrimaryColor(activity) }
    val view = LocalView.current

    val currentStep = viewModel.step
    // Heights of the background fades drawn below the header and above the bottom bar.
    val topFadeHeight = getDpValue(24)
    val bottomFadeHeight = getDpValue(22)

    val steps = MigrationStep.entries
    // The page count comes from the size of MigrationStep.entries, so every step gets exactly one
    // page.
    val pagerState = rememberPagerState(0, pageCount = { steps.size })
    // The pager follows the view model's step rather than the reverse: each step change animates
    // to the page whose index is the step's ordinal, so the order of MigrationStep.entries must
    // match the page order.
    LaunchedEffect(currentStep) {
        pagerState.animateScrollToPage(currentStep.ordinal)
    }

    Box(modifier = Modifier.fillMaxSize().background(background)) {
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)
            val visibleFraction = 1f - abs(pageOffset).coerceIn(0f, 1f)
            val scale = lerp(0.85f, 1f, visibleFraction)
            // Vertical scale uses a wider range than horizontal scale (0.6 against 0.85), so pages
            // leaving the screen squash more in height than in width.
            val height = lerp(0.6f, 1f, visibleFraction)
            val translation = pageOffset * 50f
            Box(
                modifier = Modifier
                    .graphicsLayer { scaleX = scale; scaleY = height; translationX = translation }
                    .fillMaxSize()
            ) {
                // These heights come from the onGloballyPositioned callbacks on the two overlays,
                // so each page can keep its content clear of the header and button.
                val top = getDpValue(viewModel.getTopBarHeight())
                val bottom = getDpValue(viewModel.getBottomBarHeight())
                // Every MigrationStep needs a branch here, and its ordinal must equal its page
                // index.
                when (steps[page]) {
                    MigrationStep.WELCOME -> OnboardingWelcomePage(application, top, bottom)
                    MigrationStep.OTHER_DRINK_MIGRATION ->
                        OnboardingDrinksPage(application, viewModel, top, bottom) { onDrinkToggle(it as DrinkRow) }
                    MigrationStep.CUPS_MIGRATION ->
                        OnboardingCupsPage(application, viewModel, top, bottom) { onCupToggle(it as CupRow) }
                    MigrationStep.HEALTH_PERMISSION -> OnboardingHealthPermissionPage(application, top, bottom)
                    MigrationStep.SUCCESS -> OnboardingSuccessPage(application, top, bottom)
                }
            }
        }

        // Top overlay: back/X buttons + stepper + title, floating above the pager.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .drawBehind {
                    // Paints a gradient strip just below the column's bounds, going from opaque
                    // background at the column's bottom edge to transparent fade pixels further
                    // down, so pager content fades out under the header.
                    val fade = topFadeHeight.toPx()
                    drawRect(
                        brush = Brush.verticalGradient(
                            0f to background,
                            1f to background.copy(alpha = 0f),
                            startY = size.height,
                            endY = size.height + fade
                        ),
                        size = Size(size.width, size.height + fade)
                    )
                }
                .onGloballyPositioned { viewModel.updateTopBarHeight(it.size.height) }
        ) {
            // Spacer as tall as the status bar, so the buttons sit below the system bar.
            Box(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

            // Top navigation row
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDpValue(12), vertical = getDpValue(8))
            ) {
                // Stepping back changes the view model's step, and the LaunchedEffect above then
                // animates the pager to the earlier page.
                if (currentStep.showsBackButton) HeaderIconButton(
                    iconRes = R.drawable.ic_back_arrow, tinted = true,
                    modifier = Modifier.align(Alignment.CenterStart),
                    onClick = { performHapticClick(view); viewModel.goToPreviousStep() }
                )

                if (currentStep.showsStepper) {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(getDpValue(6)),
                        verticalAlignment = Alignment.Top
                    ) {
                        // One pill per stepper step. Pills at or before stepperIndex use the full
                        // primary color; the rest use 18% alpha. Example: with stepperIndex 1, the
                        // first two pills are filled.
                        MigrationStep.stepperSteps.forEachIndexed { idx, _ ->
                            val reached = idx <= viewModel.stepperIndex
                            Box(
                                modifier = Modifier
                                    .width(getDpValue(18))
                                    .height(getDpValue(6))
                                    .background(
                                        color = if (reached) textPrimary else textPrimary.copy(alpha = 0.18f),
                                        shape = RoundedCornerShape(getDpValue(3))
                                    )
                            )
                        }
                    }
                }

                // Unlike the back arrow, this leaves the flow through onBack instead of moving to
                // the previous step.
                if (currentStep.showsCloseButton) HeaderIconButton(
                    iconRes = R.drawable.close_b, tinted = false,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = { performHapticClick(view); onBack() }
                )
            }

            // Only the two migration steps have a title. For every other step the value is null,
            // and the AnimatedContent below fades to empty content.
            val headerTitle = when (currentStep) {
                MigrationStep.OTHER_DRINK_MIGRATION -> stringResource(R.string.str_add_nutrients_to_drinks)
                MigrationStep.CUPS_MIGRATION -> stringResource(R.string.str_add_nutrients_to_cups)
                else -> null
            }

            // Title header, cross-fades on step change.
            AnimatedContent(
                targetState = headerTitle,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "onboardingHeaderTitle"
            ) { title ->
                if (title != null) {
                    val onboardingTextColor = colorResource(R.color.dark_grey_text)
                    val typeface: Typeface = application.loadFont(R.font.rounded_bold)
                    ComposeTextView(
                        s = title,
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = getDpValue(16), end = getDpValue(16), bottom = getDpValue(10)),
                        baseFontSize = 28,
                        typeface = typeface,
                        color = onboardingTextColor,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Spacing below the title.
            Box(Modifier.height(getDpValue(12)))
        }

        // Bottom overlay: full-width Continue/Done button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .drawBehind {
                    // Mirror of the header fade. The rectangle starts fade pixels above the box's
                    // top edge and runs from transparent there to opaque at the top edge.
                    val fade = bottomFadeHeight.toPx()
                    drawRect(
                        brush = Brush.verticalGradient(
                            0f to background.copy(alpha = 0f),
                            1f to background,
                            startY = -fade,
                            endY = 0f
                        ),
                        topLeft = Offset(0f, -fade),
                        size = Size(size.width, size.height + fade)
                    )
                }
                .onGloballyPositioned { viewModel.updateBottomBarHeight(it.size.height) }
                .then(if (!isSettings) Modifier.windowInsetsNavigationModifier() else Modifier)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Both migration steps fall through to the generic Continue label.
            val buttonLabel = when (currentStep) {
                MigrationStep.WELCOME -> stringResource(R.string.str_start_tracking)
                MigrationStep.HEALTH_PERMISSION -> stringResource(R.string.str_allow_access)
                MigrationStep.SUCCESS -> stringResource(R.string.str_onboarding_done)
                else -> stringResource(R.string.str_continue)
            }
            // The button always calls onDone. Which step comes next, or whether the flow finishes,
            // is decided by the handler passed in from the screen.
            WMButtonWithTextView(textPrimary, buttonLabel, application) {
                performHapticClick(view)
                onDone()
            }
        }

    }
}

/**
 * Hosts the onboarding: starts the view model's data migration, sets up the Health Connect
 * permission request and the result launchers for nutrient editors, and builds the drink and cup
 * callbacks. It then renders NutrientOnboardingInitView with these callbacks. Continue is routed
 * to the view model's onContinue, which receives both the permission request and the finish
 * action.
 */
@Composable
fun NutrientOnboardingScreen(
    activity: PremiumActions,
    intent: Intent,
    onBack: () -> Unit,
    onComplete: (PremiumActions, Boolean) -> Unit
) {
    val application = remember { WMApplication.getInstatnce() }
    // Scoped to the nearest ViewModelStoreOwner, so the step and the loaded lists are kept across
    // recompositions.
    val viewModel: MigrationViewModel = viewModel()
    // Null when this screen is not shown inside a settings pane. The multi-ingredient cup route
    // below depends on it.
    val navigator = LocalSettingsPaneNavigator.current

    // Load data on mount
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the migration starts once each time this screen enters composition.
        viewModel.migrateData(activity)
    }

    // Always reports completion with true.
    val finishOnboarding = { onComplete(activity, true) }

    // The only permission requested is write access for NutritionRecord.
    val healthPermissions = remember { setOf(HealthPermission.getWritePermission(NutritionRecord::class)) }
    val healthPermissionContract = remember {
        // Builds the request contract for the Health Connect provider package named here.
        PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata")
    }
    // The set of granted permissions returned by the contract is passed to the view model, which
    // decides what to do next.
    val healthPermissionLauncher = rememberLauncherForActivityResult(healthPermissionContract) { granted ->
        viewModel.onHealthPermissionsResult(granted)
    }

    // The launcher runs only if the view model invokes the lambda given to
    // requestHealthPermissions.
    val requestHealthPermissions = {
        viewModel.requestHealthPermissions(application, healthPermissions) {
            healthPermissionLauncher.launch(healthPermissions)
        }
    }

    // Continue passes both the permission request and the finish action to the view model, which
    // chooses between them based on the current step.
    val handleDone = {
        viewModel.onContinue(activity, requestHealthPermissions, finishOnboarding)
    }

    // A pane result is applied to the drink or cup being edited, then the lists reload.
    val drinksLauncher = rememberPaneAwareLauncher(activity) { code, data -> viewModel.onDrinkNutrientsResult(application, code, data) }
    // Separate launcher from the drinks one, so each result is routed to the handler for its own
    // kind of row.
    val cupsLauncher = rememberPaneAwareLauncher(activity) { code, data -> viewModel.onCupNutrientsResult(application, code, data) }
    // Plain activity launcher, used only for multi-ingredient cups when there is no pane
    // navigator.
    val cupEditorLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onCupEditorResult(result)
    }

    // The view model builds the nutrients intent for the drink. It is then opened through the
    // pane-aware launcher, with ManageNutrientsScreen as the pane content.
    val onDrinkToggle: (DrinkRow) -> Unit = { drink ->
        viewModel.openDrinkNutrients(activity, drink) { nutrientsIntent ->
            drinksLauncher.launch(nutrientsIntent) { paneActivity, onPaneComplete, onPaneBack ->
                ManageNutrientsScreen(paneActivity, nutrientsIntent, onPaneBack, onPaneComplete)
            }
        }
    }

    // Cups follow one of three routes. Cups that are not MULTI_INGREDIENTS open the nutrients
    // pane. Multi-ingredient cups push an in-pane editor when a navigator exists. Otherwise the
    // intent is started as an activity.
    val onCupToggle: (CupRow) -> Unit = { item ->
        viewModel.openCupNutrients(activity, item) { nutrientsIntent ->
            when {
                item.cup.cupType != CupType.MULTI_INGREDIENTS ->
                    cupsLauncher.launch(nutrientsIntent) { paneActivity, onPaneComplete, onPaneBack ->
                        ManageNutrientsScreen(paneActivity, nutrientsIntent, onPaneBack, onPaneComplete)
                    }
                navigator != null ->
                    navigator.push { paneActivity, onPaneBack ->
                        OnboardingMultiIngredientCupEditor(application, paneActivity, item.cup.uniqueId, onPaneBack)
                    }
                else -> cupEditorLauncher.launch(nutrientsIntent)
            }
        }
    }

    NutrientOnboardingInitView(
        application = application,
        activity = activity,
        viewModel = viewModel,
        onBack = onBack,
        onDone = handleDone,
        onDrinkToggle = onDrinkToggle,
        onCupToggle = onCupToggle
    )
}

@Composable
private fun OnboardingMultiIngredientCupEditor(
    application: WMApplication,
    activity: PremiumActions,
    cupId: String?,
    onDone: () -> Unit
) {
    // The factory supplies the application. The instance is scoped to whichever
    // ViewModelStoreOwner is current where this editor is composed.
    val cupViewModel: AddCupViewModel = viewModel(factory = AddCupViewModelFactory(application))

    // Nutrient editing is always forced on in the onboarding cup editor.
    cupViewModel.setForceNutrientEditing(true)

    // The last lambda ignores its argument and calls onDone, so both completion callbacks close
    // the editor the same way.
    AddMultiIngredientCupInitView(
        application,
        activity,
        Modifier.fillMaxWidth(),
        cupViewModel,
        true,
        cupId,
        onDone,
        { _ -> onDone() }
    )
}

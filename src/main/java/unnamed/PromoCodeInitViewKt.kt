/*
 * Builds a Compose screen where the user types a promo code and taps a bottom button to redeem it.
 * PromoCodeInitView starts hidden and fades in once its launched effect flips a local flag, and
 * the same effect asks the view model to load promo codes. A loading overlay is drawn while the
 * model's isLoader is true. The text field chain promoCodeRow, promoCodeTextField and
 * promoCodeLabel reads and writes the model's promoCodeText, so the view model holds the typed
 * code rather than local state. The isPromoCodeActive preference decides the button's title, its
 * color and whether a tap reaches onRedeem.
 */
@file:JvmName("PromoCodeInitViewKt")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel
import java.util.Locale

@Composable
fun PromoCodeInitView(
    premiumActions: PremiumActions,
    application: WMApplication,
    modifier: Modifier = Modifier,
    model: PromoCodeViewModel,
    onRedeem: () -> Unit
) {
    // Starts false so AnimatedVisibility first composes hidden; the effect below sets it true
    // after the first composition, which is what plays the fade-in.
    val state = remember { mutableStateOf(false) }
    val buttonHeight = remember { mutableIntStateOf(0) }
    val primaryColor = themePrimaryColor(premiumActions)
    val backgroundColor = themeBackgroundColor(premiumActions)
    val refresh = model.refreshValue
    // Read directly during composition with false as the fallback; the value is captured here and
    // used for the button title, the button color and the click guard below.
    val isPromoCodeActive = application.preferences.getBoolean("isPromoCodeActive", false)

    val focusManager = LocalFocusManager.current
    AnimatedVisibility(visible = state.value, enter = fadeIn(), exit = fadeOut()) {
        Box(modifier = modifier
            .fillMaxSize()
            .imePadding()) {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // Vertical scrolling keeps the field reachable when imePadding on the outer Box
                // shrinks the space while the keyboard is open.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SettingSectionHeaderView(title = stringResource(id = StringResourceIds.promo_code), topPadding = 30)
                    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                        promoCodeRow(application, model, backgroundColor, focusManager)
                    }
                    Spacer(modifier = WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier))
                }
            }
            // Bottom aligned button
            Box(
                modifier = WindowInsetsUtils.windowInsetsNavigationModifier(
                    modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .onGloballyPositioned { buttonHeight.intValue = it.size.height }
                        .align(Alignment.BottomCenter)
                        .background(primaryColor.copy(alpha = 0.95f))
                )
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // Example: with the flag true the button reads str_redeemed on complete_cell_bg;
                // with it false it reads str_redeem on the theme background color.
                val buttonTitle = if (isPromoCodeActive) stringResource(id = StringResourceIds.str_redeemed) else stringResource(
                    id = StringResourceIds.str_redeem
                )
                val buttonBgColor = if (isPromoCodeActive) colorResource(id = ColorResources.complete_cell_bg) else backgroundColor
                // Focus is cleared first so the keyboard closes on every tap. onRedeem is called
                // only while no promo code is active; once one is, the "Redeemed" button does
                // nothing more.
                PrimaryRoundedButton(buttonTitle, buttonBgColor, application, onClick = {
                    focusManager.clearFocus()
                    if (!isPromoCodeActive) {
                        onRedeem()
                    }
                })
            }
        }
    }
    // The Unit key runs this effect once each time the view enters composition, not on every
    // recomposition; it also loads the promo codes that Redeem checks the entered code against.
    LaunchedEffect(Unit) {
        // Flipping this flag is what makes the AnimatedVisibility content fade in.
        state.value = true
        model.loadPromoCodes(premiumActions)
    }
    // Drawn alongside the content, not instead of it, whenever the model's isLoader state is true.
    if (model.isLoader.value) LoadingView(backgroundColor)
}

@Composable
private fun promoCodeRow(application: WMApplication, model: PromoCodeViewModel, cursorColor: Color, focusManager: FocusManager) {
    RowCompose(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        promoCodeTextField(application, model, cursorColor, focusManager)
    }
}

@Composable
private fun promoCodeTextField(application: WMApplication, model: PromoCodeViewModel, cursorColor: Color, focusManager: FocusManager) {
    // Rebuilt on every composition from the model's text, so the cursor is always put at the end
    // and the user cannot keep a cursor or selection in the middle of the text. The model keeps
    // the text as typed, and only the display is uppercased. For example, typing "ab" stores "ab",
    // shows "AB" and puts the cursor at 2. Locale.ROOT keeps the case mapping the same on every
    // device locale, such as a Turkish one.
    val rememberedValue = TextFieldValue(model.promoCodeText.value.uppercase(Locale.ROOT), TextRange(model.promoCodeText.value.length))
    BasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        value = rememberedValue,
        onValueChange = { model.promoCodeText.value = it.text },
        singleLine = true,
        textStyle = TextStyle(
            color = colorResource(id = ColorResources.dark_grey_subheader),
            fontSize = 16.sp,
            fontFamily = FontFamily(ResourcesCompat.getFont(application, R.font.rounded_medium)!!),
            textAlign = TextAlign.Start,
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
        ),
        cursorBrush = buttonGradient(cursorColor, cursorColor),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
    ) { innerTextField ->
        promoCodeLabel(model = model, application, content = innerTextField)
    }
}

/**
 * Draws a placeholder hint while the model's text is empty, then always draws the inner field so
 * the cursor and input stay visible.
 */
@Composable
private fun promoCodeLabel(
    model: PromoCodeViewModel,
    application: WMApplication,
    content: @Composable () -> Unit
) {
    // Checks the raw model text rather than the uppercased display value; both are empty at the
    // same time, so the hint hides on the first typed character.
    if (model.promoCodeText.value.isEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            ComposeTextView(
                s = stringResource(id = StringResourceIds.str_small_add_promo_code),
                modifier = Modifier.padding(0.dp),
                baseFontSize = 16,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                color = colorResource(id = ColorResources.grayish),
            )
        }
    }
    // Called whether or not the hint is shown; skipping it would remove the editable field itself.
    content()
}

/*
 * Builds the reset-data screen in Compose: a full-screen Box with a fading list of two action
 * rows, a top app bar over it, and a progress overlay while the view model reports busy.
 * ResetDataInitView resolves the theme colours and passes them down through ResetDataContent and
 * ResetDataItems to the two row composables, which open confirmation popups through the
 * PremiumActions activity. The top bar writes its measured height into the view model, and the
 * list reads that height back as its top padding, so the rows start below the bar. The reset-all
 * path asks twice and clears local data straight from the click callback. The delete-account path
 * asks once, then runs a coroutine in viewModelScope, toggling isBusy around the remote call
 * before clearing anything.
 */
@file:JvmName("ResetDataViews")

package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Top-level composable for the screen; onBackClick runs after a haptic tick when the bar's back
 * icon is tapped.
 */
@Composable
fun ResetDataInitView(
    viewModel: AppStateViewModel,
    activity: PremiumActions,
    application: WMApplication,
    onBackClick: () -> Unit
) {
    // The host View is captured once and handed to both rows, which use it for haptics and pass it
    // to their popups.
    val view = LocalView.current

    // The colours are resolved here once and passed down as parameters, so the inner composables
    // take plain Color values.
    val background = themeBackgroundColor(activity)
    val primary = themePrimaryColor(activity)
    val dialogBg = dialogBackColor(activity)
    val deleteColor = colorResource(ColorResources.deleteButton_color)

    // This starts false so AnimatedVisibility has a change to animate; if it started true, the
    // list would appear at once without the fade-in.
    val visible = remember { mutableStateOf(false) }

    // Children draw in declaration order, so the bar sits above the scrolling list and the busy
    // overlay, declared last, covers both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(background),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = visible.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            ResetDataContent(
                viewModel = viewModel,
                view = view,
                activity = activity,
                application = application,
                primary = primary,
                deleteColor = deleteColor
            )
        }

        // At 95% alpha the bar lets rows that scroll under it show faintly. onPositioned converts
        // the bar's pixel height to dp and stores it in the view model, where ResetDataContent
        // reads it as top padding.
        TopAppBarView(
            title = stringResource(StringResourceIds.str_reset_data),
            application = application,
            iconBack = R.drawable.ic_back_arrow,
            containerColor = background.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBackClick()
            },
            onPositioned = { coordinates ->
                viewModel.updateTopBarHeight(WaterUtils.pxToDp(coordinates.size.height))
            }
        )

        // isBusy is a state read, so this block recomposes and the overlay appears or disappears
        // whenever the delete-account flow sets or clears the flag.
        if (viewModel.isBusy.value) {
            DeleteAccountProgressOverlay(
                application = application,
                indicatorColor = primary,
                surfaceColor = dialogBg
            )
        }
    }

    // Keyed on Unit, the effect runs once when the screen enters composition and is not restarted
    // on later recompositions.
    LaunchedEffect(Unit) {
        // For the first 100 ms only the background and bar are shown; after that the list fades in
        // through the enter animation.
        delay(100)
        visible.value = true
    }
}

/**
 * Puts all rows in a LazyColumn with a single item, so the fixed set of rows can scroll when it is
 * taller than the screen.
 */
@Composable
private fun ResetDataContent(
    viewModel: AppStateViewModel,
    view: View,
    activity: PremiumActions,
    application: WMApplication,
    primary: Color,
    deleteColor: Color
) {
    // The top padding comes from getTopBarHeight on each composition, so the list starts below the
    // bar only once the bar has reported its height through onPositioned.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = getDpValue(16),
            top = getDpValue(viewModel.getTopBarHeight()),
            end = getDpValue(16),
            bottom = getDpValue(24)
        )
    ) {
        // All rows share one item, so the column measures and scrolls them as one block.
        item {
            ResetDataItems(
                application = application,
                view = view,
                activity = activity,
                primary = primary,
                viewModel = viewModel,
                deleteColor = deleteColor
            )
        }
    }
}

/**
 * Emits two bordered cards, each followed by its description text, with 25 dp above each card and
 * 6 dp between a card and its text.
 */
@Composable
private fun LazyItemScope.ResetDataItems(
    application: WMApplication,
    view: View,
    activity: PremiumActions,
    primary: Color,
    viewModel: AppStateViewModel,
    deleteColor: Color
) {
    VerticalSpace(getDpValue(25))
    BorderCardItemWrapperWithBg(
        roundTop = true,
        roundBottom = true,
    ) {
        ResetAllDataRow(view, activity, application, primary)
    }

    VerticalSpace(getDpValue(6))

    // The same description string becomes the message of the first popup in ResetAllDataRow.
    ComposeTextView(
        s = stringResource(StringResourceIds.str_reset_all_data_desc),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getDpValue(5)),
        color = colorResource(ColorResources.setting_onColor),
        textAlign = TextAlign.Start,
        baseFontSize = 14,
        typeface = application.loadFont(R.font.rounded_regular)
    )

    VerticalSpace(getDpValue(25))
    BorderCardItemWrapperWithBg(
        roundTop = true,
        roundBottom = true,
    ) {
        // This row gets deleteColor rather than primary, so its label stands apart from the reset
        // row.
        DeleteAccountRow(view, activity, viewModel, application, deleteColor)
    }
    VerticalSpace(getDpValue(6))

    // This description also serves as the message of the delete-account popup.
    ComposeTextView(
        s = stringResource(StringResourceIds.str_delete_account_desc),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getDpValue(5)),
        color = colorResource(ColorResources.setting_onColor),
        textAlign = TextAlign.Start,
        baseFontSize = 14,
        typeface = application.loadFont(R.font.rounded_regular)
    )
}

/**
 * Reset path with two confirmations: the first popup's okBtn opens a yes/no popup, and that
 * popup's okBtn does the clearing, all on the click path with no busy flag or coroutine. It
 * deletes the database records and clears preferences with clearPrefExceptReminders, then calls
 * deleteAllReminders with an empty okFun, so the screen does not navigate.
 */
@Composable
private fun ResetAllDataRow(
    view: View,
    activity: PremiumActions,
    application: WMApplication,
    primary: Color
) {
    // Resolved during composition and captured by both nested popup callbacks, which later run
    // outside composition.
    val btnOnColor = buttonTextColor()
    // clickable comes before padding in the chain, so the whole padded row takes taps, not just
    // the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = minimumRowHeight)
            .clickable {
                // Ask for confirmation before resetting all data
                activity.showPopup(
                    context = activity,
                    message = activity.getString(StringResourceIds.str_reset_all_data_desc),
                    headerText = activity.getString(StringResourceIds.str_reset_all_data),
                    bodyText = "",
                    buttonBGColor = Color(ContextCompat.getColor(activity, ColorResources.deleteButton_color)),
                    buttonTextColor = btnOnColor,
                    buttonText = activity.getString(StringResourceIds.str_reset_all_data),
                    cancelTitle = activity.getString(R.string.str_Cancel),
                    cancelBackgroundColor = Color(ContextCompat.getColor(activity, R.color.rowEnableColor)),
                    cancelTextColor = Color(ContextCompat.getColor(activity, ColorResources.setting_onColor)),
                    showImage = false,
                    imageName = "",
                    screenBgColor = android.graphics.Color.TRANSPARENT,
                    totalHeightRatio = 0.45,
                    imageHeightRatio = 0.1,
                    view = view,
                    okBtn = {
                        activity.showPopup(
                            context = activity,
                            message = activity.getString(R.string.str_do_you_want_to_delete_all_data),
                            buttonBGColor = Color(ContextCompat.getColor(activity, ColorResources.deleteButton_color)),
                            buttonTextColor = btnOnColor,
                            buttonText = activity.getString(R.string.str_yes),
                            cancelTitle = activity.getString(R.string.str_no),
                            cancelBackgroundColor = Color(ContextCompat.getColor(activity, R.color.rowEnableColor)),
                            cancelTextColor = Color(ContextCompat.getColor(activity, ColorResources.setting_onColor)),
                            okBtn = {
                                MyDatabaseProvider.deleteAllRecords()
                                activity.userPrefrence.clearPrefExceptReminders(context = activity)
                                ReminderDataSource.deleteAllReminders(
                                    application = application,
                                    activity = activity,
                                    showPopup = true,
                                    okFun = {}
                                )
                            },
                        )
                    }

                )
            }
            .padding(
                horizontal = getDpValue(16),
                vertical = getDpValue(16)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The label uses the theme primary colour and one line, so a long string cannot wrap and
        // grow the row past its minimum height.
        ComposeTextView(
            s = stringResource(StringResourceIds.str_reset_all_data),
            color = primary,
            textAlign = TextAlign.Start,
            baseFontSize = 17,
            typeface = application.loadFont(R.font.rounded_medium),
            maxLines = 1
        )
    }
}

/**
 * Needs only one confirmation. On "remove", the account goes first (AppUtil.deleteAccount, under the
 * progress overlay); once it succeeds, database records and all preferences are cleared, then
 * reminders are deleted. navAction switches to "WhereToDrink" only when deleteAllReminders invokes
 * okFun, so navigation waits on that call.
 */
@Composable
private fun DeleteAccountRow(
    view: View,
    activity: PremiumActions,
    viewModel: AppStateViewModel,
    application: WMApplication,
    deleteColor: Color
) {
    // Resolved during composition so the okBtn lambda, which runs later, can use it.
    val btnOnColor = buttonTextColor()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = minimumRowHeight)
            .clickable {
                // Ask for confirmation before deleting the account
                activity.showPopup(
                    context = activity,
                    message = activity.getString(StringResourceIds.str_delete_account_desc),
                    headerText = activity.getString(R.string.str_warning),
                    bodyText = activity.getString(R.string.str_delete_account_desc_1) +
                            activity.getString(R.string.str_delete_account_desc_2) +
                            activity.getString(R.string.str_delete_account_desc_3),
                    buttonBGColor = Color(ContextCompat.getColor(activity, ColorResources.deleteButton_color)),
                    buttonTextColor = btnOnColor,
                    buttonText = activity.getString(StringResourceIds.str_remove),
                    cancelTitle = activity.getString(R.string.str_Cancel),
                    cancelBackgroundColor = Color(ContextCompat.getColor(activity, R.color.rowEnableColor)),
                    cancelTextColor = Color(ContextCompat.getColor(activity, ColorResources.setting_onColor)),
                    showImage = false,
                    imageName = "",
                    screenBgColor = android.graphics.Color.TRANSPARENT,
                    totalHeightRatio = 0.45,
                    imageHeightRatio = 0.1,
                    view = view,
                    cancelBtn = {},
                    okBtn = {
                        // isBusy (the progress overlay) is set before the launch, so repeat taps do
                        // nothing until the deletion ends; nothing starts while one is running.
                        if (!viewModel.isBusy.value && !AppUtil.isAccountDeleting) {
                            // Setting the flag here also brings up the overlay in
                            // ResetDataInitView, which reads isBusy.
                            viewModel.isBusy.value = true
                            // viewModelScope ties the work to the view model, so it keeps running
                            // if this composable leaves composition and is cancelled only when the
                            // view model is cleared.
                            viewModel.viewModelScope.launch {
                                // The user's cloud documents go first; a failure (no internet) is
                                // shown and leaves the data on the phone.
                                val result = AppUtil.TYPE_TWO_INSTANCE.deleteAccount(application)
                                // The flag is cleared as soon as deleteAccount returns, whatever
                                // the result, so the overlay is gone before the toast or any of
                                // the clearing steps below.
                                viewModel.isBusy.value = false
                                // On failure the message is shown and the coroutine returns before
                                // touching local records, preferences or reminders; the user stays
                                // on this screen.
                                if (result is DeleteAccountFailure) {
                                    activity.showToast(result.message)
                                    return@launch
                                }
                                // Local clearing runs only after a non-failure result, in order:
                                // records, then all preferences through clearPref (not the variant
                                // that keeps reminder settings, as the reset path uses).
                                MyDatabaseProvider.deleteAllRecords()
                                activity.userPrefrence.clearPref(activity)
                                // okFun runs clearPref a second time, after reminder deletion, and
                                // only then sets navAction, so navigation happens only if
                                // deleteAllReminders calls okFun.
                                ReminderDataSource.deleteAllReminders(
                                    activity.application as WMApplication,
                                    activity,
                                    okFun = {
                                        activity.userPrefrence.clearPref(activity)
                                        viewModel.navAction.value = "WhereToDrink"
                                    },
                                    showPopup = true
                                )
                            }
                        }
                    }
                )
            }
            .padding(
                horizontal = getDpValue(16),
                vertical = getDpValue(16)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The label colour comes from the same deleteButton_color resource as the popup's confirm
        // button.
        ComposeTextView(
            s = stringResource(StringResourceIds.str_delete_account),
            color = deleteColor,
            textAlign = TextAlign.Start,
            baseFontSize = 17,
            typeface = application.loadFont(R.font.rounded_medium),
            maxLines = 1
        )
    }
}

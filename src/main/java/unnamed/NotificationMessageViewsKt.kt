/*
 * Builds the Compose screen for choosing and editing notification reminder texts.
 * NotificationMessageScreen picks the message type and a title, then hands both to
 * NotificationMessageInitView. That view stacks a fading list under a translucent top bar and
 * composes bottom sheets according to flags read from ReminderMessageViewModel. The list is built
 * by buildMessageListContent from the view model's reminderTextList state: an optional type row
 * first, then the texts grouped by active state. A one-time effect loads the messages for the
 * chosen type and only then makes the list visible.
 */
@file:JvmName("NotificationMessageViewsKt")

package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun NotificationMessageInitView(
    application: WMApplication,
    premiumActions: PremiumActions,
    viewModel: ReminderMessageViewModel,
    isSpecificType: Boolean,
    messageType: NotificationMessageType,
    title: String,
    onBack: () -> Unit,
) {
    // Both theme colors are remembered without keys, so they are computed on first composition and
    // kept even if premiumActions later differs. cardBackColor below is recomputed on every
    // recomposition.
    val contentBackColor = remember { themePrimaryColor(premiumActions) }
    val screenBackColor = remember { themeBackgroundColor(premiumActions) }
    val cardBackColor = dialogBackColor(premiumActions)
    // Collected as Compose State and passed down untyped; buildMessageListContent casts its value
    // back to a list of ReminderTextModel.
    val initUiState = viewModel.reminderTextList.collectAsState()
    // The list's type row shows the view model's current type, not the messageType argument, which
    // is used only for the first load.
    val messageTypeEnum = viewModel.messageTypeEnum
    val localView = LocalView.current
    var isShown by remember { mutableStateOf(false) }
    // The top bar is the Box's later child, so it draws over the list, and its 0.95 alpha lets
    // scrolled rows show faintly through it.
    Box(
        modifier = Modifier.fillMaxSize().background(screenBackColor)
    ) {
        AnimatedVisibility(
            visible = isShown,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            buildMessageListContent(
                viewModel, isSpecificType, application, messageTypeEnum, localView,
                initUiState, premiumActions, contentBackColor, this
            )
        }
        TopAppBarView(
            title = title, application = application,
            iconBack = R.drawable.ic_back_arrow,
            containerColor = screenBackColor.copy(alpha = 0.95f),
            onBackClick = {
                localView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            },
            // The bar's measured height becomes the list's top padding.
            onPositioned = { viewModel.messageTopHeight.intValue = com.ralvotia.waterminder.common.util.WaterUtils.pxToDp(it.size.height) },
        )
    }
    // The add-message sheet is composed while isBusy is true. It is given the current messageText
    // and sends each edit to onMessageChanged.
    if (viewModel.isBusy.value) {
        val messageValue = viewModel.messageText.value
        AddMessageBottomSheet(
            bgCol = cardBackColor, rowColor = contentBackColor, textMessage = messageValue,
            application = application, updateMessage = { viewModel.onMessageChanged(it) },
            viewModel = viewModel, premiumActions = premiumActions
        )
    }
    // The edit/delete sheet is composed only while isSaved is true, independently of the add sheet
    // above.
    if (viewModel.isSaved.value) {
        EditDeleteBottomSheet(
            viewModel = viewModel, backgroundColor = cardBackColor,
            contentColor = contentBackColor, application = application, activity = premiumActions,
        )
    }
    val showTypeDialog = viewModel.showReminderTypeDialog
    if (showTypeDialog) {
        val dialogType = DialogType.MESSAGE_TYPE_DIALOG
        // The sheet works with raw Int ids: the current type's rawValue preselects a row, and the
        // chosen id is mapped back through fromRawValue before it reaches onTypeSelected.
        BottomSheetSelectionView(
            buttonColor = contentBackColor,
            dialogType = dialogType,
            onDismiss = { viewModel.onTypeDialogDismiss() },
            onSelect = { viewModel.onTypeSelected(NotificationMessageType.fromRawValue(it)) },
            sheetContainerColor = screenBackColor,
            app = application,
            preSelectedId = viewModel.messageTypeEnum.rawValue
        )
    }
    // Runs once: loads the messages for the type, then reveals the list.
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit and messageType is not a key, a different type
        // passed on a later recomposition does not trigger another load here. isShown becomes true
        // only after loadMessages returns.
        viewModel.loadMessages(messageType)
        isShown = true
    }
}

@Composable
fun NotificationMessageScreen(
    application: WMApplication,
    premiumActions: PremiumActions,
    isSpecificType: Boolean,
    messageTypeRawValue: Int = NotificationMessageType.FIRST_WATER_LEVEL.rawValue,
    onBack: () -> Unit,
){
    val viewModel: ReminderMessageViewModel = viewModel()
    // A given type is used as is; otherwise the type stored in the preferences.
    val messageType: NotificationMessageType = remember(isSpecificType, messageTypeRawValue) {
        // When isSpecificType is false the default raw value is ignored. The preference is read
        // again only when the remember keys change, so a stored change made while the screen is
        // shown is not picked up.
        if (isSpecificType) {
            NotificationMessageType.fromRawValue(messageTypeRawValue)
        } else {
            NotificationMessageType.fromRawValue(
                AppPreferences.instance.notificationMessageType
            )
        }
    }
    // A specific type titles the screen with its own headerText; otherwise the generic
    // notification messages string is used.
    val title = if (isSpecificType) {
        messageType.headerText
    } else {
        stringResource(R.string.str_notification_messages)
    }
    NotificationMessageInitView(
        application = application, premiumActions = premiumActions, viewModel = viewModel, isSpecificType = isSpecificType,
        messageType = messageType, title = title, onBack = onBack
    )
}

@Composable
fun buildMessageListContent(
    viewModel: ReminderMessageViewModel,
    isSpecificType: Boolean,
    application: WMApplication,
    messageType: NotificationMessageType,
    view: View, state: State<*>, premiumActions: PremiumActions,
    backColor: Color, scope: AnimatedVisibilityScope,
) {
    val modifier = Modifier.fillMaxSize().imePadding()
    val bottom = getDpValue(16)
    val horizontal = getDpValue(16)
    // Start, end and bottom padding are a fixed 16; only the top comes from
    // viewModel.topBarHeight.
    val top = getDpValue(viewModel.topBarHeight)
    val end = getDpValue(16)
    val contentPadding = PaddingValues(horizontal, top, end, bottom)
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        // The first item is the type row, which composes nothing when isSpecificType is true.
        item { buildMessageItem(isSpecificType, application, messageType, backColor, view, viewModel, this) }
        // Texts grouped by their active state, in first-seen order, each group under its title.
        @Suppress("UNCHECKED_CAST")
        val groups = (state.value as List<ReminderTextModel>).groupBy { it.isActive }
        // With an empty list there are no groups, so only the first item and the closing spacer
        // remain. Each group adds two items: its header, and one card holding all of its rows.
        for ((isActive, group) in groups) {
            item { buildSectionHeader(isActive, this) }
            item {
                BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                    Column {
                        // Example: with both an active and an inactive group, groups.size is 2, so
                        // active rows get showAddButton false and inactive rows get true. With
                        // only active texts, or only inactive ones, every row gets true.
                        group.forEachIndexed { index, text ->
                            // Only the inactive group (or the active one when it is alone) ends
                            // with the add-custom-message row.
                            NotificationMessageRow(text, viewModel, application, backColor, view, group, premiumActions,
                                showAddButton = !isActive || groups.size == 1, index = index)
                        }
                    }
                }
            }
        }
        // A 40 spacer after the last card leaves room below it when the list is scrolled to the
        // end.
        item { VerticalSpace(getDpValue(40)) }
    }
}

@Composable
fun buildMessageItem(
    isSpecificType: Boolean, application: WMApplication,
    messageType: NotificationMessageType, backColor: Color,
    view: View,
    viewModel: ReminderMessageViewModel, scope: LazyItemScope
){
    // Only the non-specific screen, whose type comes from the preferences, offers a row to change
    // the type, and that row is preceded by a 25 spacer.
    if (!isSpecificType) {
        VerticalSpace(height = getDpValue(25))
        BorderCardItemWrapperWithBg(
            roundTop = true, roundBottom = true, content = {
                buildMessageRow(application, messageType, backColor, view, viewModel)
            }
        )
    }
}

@Composable
fun buildMessageRow(
    application: WMApplication,
    messageType: NotificationMessageType,
    backColor: Color,
    view: View,
    viewModel: ReminderMessageViewModel,
){
    // The trailing text is the type's title. A click gives haptic feedback first and then sets
    // reminderTypeDialogState to true.
    val title = stringResource(R.string.str_message_type)
    // The row opens the message type sheet.
    SettingRowCellView(
            cellStyle = CellKind.Text, application = application,
            headerFont = application.loadFont(R.font.rounded_regular), headerText = title,
            trailingFont = application.loadFont(R.font.rounded_regular),
            trailingText = messageType.title, trailingIconColor = colorResource(R.color.dark_grey_subheader),
            selected = backColor,
            onRowClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                viewModel.reminderTypeDialogState.value = true
            }
    )
}

@Composable
fun buildSectionHeader(isActive: Boolean, scope: LazyItemScope){
    // True selects the active-messages title and false the inactive one; the order of the headers
    // follows groupBy's first-seen order.
    val header: String = if (isActive) {
        stringResource(R.string.str_active_messages)
    } else {
        stringResource(R.string.str_inactive_messages)
    }
    SettingSectionHeaderView(title = header)
}

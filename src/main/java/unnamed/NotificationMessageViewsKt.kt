package unnamed

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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

import com.ralvotia.waterminder.common.util.DialogType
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
    // Unkeyed remember keeps the first colors for the life of this composition, even if
    // premiumActions later returns other values.
    val contentBackColor = remember { premiumActions.cardBackColor() }
    val screenBackColor = remember { premiumActions.backgroundColor() }
    // Not remembered, so it is read again on every recomposition.
    val cardBackColor = dialogBackColor(premiumActions)
    val initUiState = viewModel.reminderTextList.collectAsState()
    val messageTypeEnum = viewModel.getMessageTypeEnum()
    val localView = LocalView.current
    // Starts hidden so the list fades in only after the effect below has loaded the messages. If
    // loadMessages throws, the list stays hidden.
    var isShown by remember { mutableStateOf(false) }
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
        // Declared after the list inside the Box, so the bar is drawn on top and the list scrolls
        // beneath it.
        TopAppBarView(
            title = title, application = application,
            iconBack = DrawableRes.ic_back_arrow,
            backColor = withAlpha(screenBackColor, 0.95f),
            onLeftIconClicked = remember(localView, onBack) {
                BackClickHandler(localView, 8, onBack)
            },
            onRightIconClicked = {
                viewModel.onBackPressed()
            },
        )
    }
    // The add sheet stays composed for as long as isBusy is true.
    if (viewModel.isBusy.value) {
        val messageValue = viewModel.messageText.value
        AddMessageBottomSheet(
            message = messageValue, cardBackColor = cardBackColor, backColor = contentBackColor,
            application = application, onMessageChanged = { viewModel.onMessageChanged(it) },
            viewModel = viewModel, premiumActions = premiumActions
        )
    }
    // The edit/delete sheet stays composed for as long as isSaved is true.
    if (viewModel.isSaved.value) {
        EditDeleteBottomSheet(
            viewModel = viewModel, cardBackColor = cardBackColor,
            backColor = contentBackColor, application = application, premiumActions = premiumActions,
        )
    }
    val showTypeDialog = viewModel.showReminderTypeDialog
    if (showTypeDialog) {
        val dialogType = DialogType.MESSAGE_TYPE_DIALOG
        BottomSheetSelectionView(
            backColor = contentBackColor,
            typeDialog = dialogType,
            isBottomSheetVisible = { viewModel.onTypeDialogDismiss() },
            callback = { viewModel.onTypeSelected(it as NotificationMessageType) },
            cardBackColor = screenBackColor,
            application = application
        )
    }
    // Runs once: loads the messages for the type, then reveals the list.
    LaunchedEffect(Unit) {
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
        if (isSpecificType) {
            NotificationMessageType.fromRawValue(messageTypeRawValue)
        } else {
            NotificationMessageType.fromRawValue(
                FeatureGate.notificationMessageType
            )
        }
    }
    val title = if (isSpecificType) {
        messageType.headerText
    } else {
        stringResource(StringRes.str_notification_messages)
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
    // imePadding shrinks the list while the keyboard is open, so the rows above it stay reachable.
    val modifier = Modifier.fillMaxSize().imePadding()
    val bottom = getDpValue(16)
    val horizontal = getDpValue(16)
    // Top padding equals the bar height, so the first row starts below the overlaid bar.
    val top = getDpValue(viewModel.getTopBarHeight())
    val end = getDpValue(16)
    // Order is start, top, end, bottom: 16dp on the sides and bottom, plus the bar height on top.
    val contentPadding = PaddingValues(horizontal, top, end, bottom)
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        content = remember(isSpecificType, application, messageType, view, viewModel, state, premiumActions) {
            SelectionListContentFactory(
                backColor, premiumActions, viewModel, messageType, view, state,
                application, isSpecificType
            )
        }
    )
}

@Composable
fun buildMessageItem(
    isSpecificType: Boolean, application: WMApplication,
    messageType: NotificationMessageType, backColor: Color,
    view: View,
    viewModel: ReminderMessageViewModel, scope: LazyItemScope
){
    // The type-picker row appears only in the general screen. A fixed type renders nothing here.
    if (!isSpecificType) {
        VerticalSpace(height = getDpValue(25))
        BorderCardItemWrapperWithBg(
            dropDown = true, isSelectedCard = true, content = {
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
    val font = FontLoader.loadFont(application, FontRes.rounded_regular)
    val title = stringResource(StringRes.str_message_type)
    val messageTitle: String = messageType.title
    val color = colorResource(ColorRes.dark_grey_subheader)
    // Keyed on view and viewModel, so the dispatcher is rebuilt only when either one changes.
    val onClick: (() -> Unit)? = remember(view, viewModel) {
        ActionDispatcher(21, view, viewModel)
    }
    SettingRowCellView(
            cellKind = CellKind.Text, application = application,
            titleFont = font, title = messageTitle,
            subtitle = title, titleColor = color,
            backColor = backColor, onClick = onClick,
            showArrow = true
    )
}

@Composable
fun buildSectionHeader(isActive: Boolean, scope: LazyItemScope){
    val header: String = if (isActive) {
        stringResource(StringRes.str_active_messages)
    } else {
        stringResource(StringRes.str_inactive_messages)
    }
    SettingSectionHeaderView(
        property = header
    )
}

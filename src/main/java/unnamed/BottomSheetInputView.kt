/*
 * Shows a modal bottom sheet for editing one value: a title row with close and confirm actions,
 * then a text field with an optional unit label beside it. The caller owns the text state. Edits
 * go out through onValueChange and come back as inputValue, so the field only changes when the
 * caller recomposes with the new value. Both actions hide the soft keyboard through the platform
 * InputMethodManager before calling onDismiss or onSaveTap. Focus is requested once, when the
 * composable enters composition, so the keyboard can open right away.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetValueInputView(
    titleValue: String,
    inputValue: TextFieldValue,
    focusRequester: FocusRequester,
    onSaveTap: (TextFieldValue) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onDismiss: () -> Unit,
    mApplication: WMApplication,
    actionViewSecondaryColor: Color,
    bottomSheetBGColor: Color,
    unitTitle: String = "",
    keyBoardType: KeyboardType = KeyboardType.Number,
    placeHolder: String ="",
    maxLength: Int = 36
){

    // With skipPartiallyExpanded set to true the sheet has no half-open state: it opens fully
    // expanded and hides entirely on dismiss.
    val bs = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The host view supplies both the Context used to reach the input method service and the
    // window token that hideSoftInputFromWindow needs.
    val view = LocalView.current

    // The empty drag handle and zero content insets leave the sheet with no grab bar and no system
    // padding, so spacing comes only from the column padding below. onDismissRequest, fired by an
    // outside tap or a swipe down, goes straight to onDismiss without hiding the keyboard first.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() }, sheetState = bs, containerColor = bottomSheetBGColor,
        dragHandle = {}, contentWindowInsets = { WindowInsets(0, 0, 0, 0) }){
        Column(Modifier.fillMaxWidth().padding(getDpValue(16)),
            horizontalAlignment =  Alignment.CenterHorizontally){
            // The title box and the action view are both children of this one Box, so the action
            // view is laid out over the same full-width area as the centred title.
            Box(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            contentAlignment = Alignment.Center
                        ){
                            Row(
                                modifier = Modifier.wrapContentWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                ComposeTextView(titleValue, modifier = Modifier.wrapContentSize()
                                    .alignByBaseline(), maxLines = 1, baseFontSize = 20, typeface = mApplication.loadFont(R.font.rounded_bold),
                                    color = colorResource(R.color.dark_grey_text), textAlign = TextAlign.Center)
                            }
                        }
                        BottomSheetActionView(tint = actionViewSecondaryColor, onClose = {
                            // hide the keyboard before closing the sheet
                            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                            onDismiss()
                        }, onCheck = {
                            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                            onSaveTap(inputValue)
                        })
                    }
                    VerticalSpace(getDpValue(30))

                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With no unit the field takes its maximum intrinsic width. With a unit it
                        // shrinks to its minimum intrinsic width, so the value and the unit sit
                        // together, centred in the row.
                        CustomTextField(modifier = Modifier
                            .width(if(unitTitle.isEmpty())IntrinsicSize.Max else IntrinsicSize.Min)
                            .focusRequester(focusRequester)
                             , value = inputValue, onValueChange = {
                                onValueChange(it)}
                            , keyboardOptions =
                            KeyboardOptions(capitalization = if(keyBoardType == KeyboardType.Text)KeyboardCapitalization.Sentences else KeyboardCapitalization.Unspecified, keyboardType = keyBoardType, showKeyboardOnFocus = true), keyboardActions = KeyboardActions(onDone = {}), maxLength =
                            maxLength, placeholder = placeHolder)
                        // An empty unitTitle, which is the default, drops both the 10 spacer and
                        // the unit label.
                        if(unitTitle.isNotEmpty()){
                            HorizontalSpace(getDpValue(10))
                            ComposeTextView(unitTitle, modifier = Modifier.wrapContentSize(), maxLines = 1, baseFontSize = 30,
                                typeface = WMApplication.getInstatnce().loadFont(R.font.rounded_semi_bold),
                                color = colorResource(R.color.grayish),
                                textAlign = TextAlign.Center)
                        }
                    }
                    VerticalSpace(getDpValue(20))


        }
    }
    // Keyed on Unit, so focus is requested once per entry into composition, not on every
    // recomposition. The effect runs after composition has been applied, so the focusRequester
    // modifier on the text field is already attached by then.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/*
 * Shows the step of the CSV import screen where the user picks a file, visible only until the view
 * model holds a file name. A centered column stacks a message above a button, and tapping the
 * button opens the activity's file picker. While the view model reports loading, the button swaps
 * its icon for a progress indicator and changes its label. The label change is animated by keying
 * the transition on the resolved text. The view model's fileName and isLoading are the only state
 * read, and this view never writes them.
 */
@file:JvmName("SelectCSVFileViewKt")

package unnamed

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity

/**
 * Entry composable for the picker step; startTs is passed through unchanged as the button's start
 * colour.
 */
@Composable
fun SelectCSVFileView(viewModel: ResetDataViewModel, activity: ImportCSVActivity, application: WMApplication, startTs: Color) {
    // The hosting View is read once here and passed down, so the haptic feedback and the
    // remembered click action both use the same view.
    val view = LocalView.current
    // Shown only while no file has been picked yet
    AnimatedVisibility(
        visible = viewModel.fileName.isEmpty(),
        enter = enterFadeInAnimation(100),
        exit = exitFadeOutAnimation(100),
    ) {
        // The content is an AnimatedVisibilityScope extension, so it can only be called inside
        // this AnimatedVisibility block.
        invokeFileViewContent(application, viewModel, view, activity, startTs)
    }
}

@Composable
private fun AnimatedVisibilityScope.invokeFileViewContent(
    application: WMApplication,
    viewModel: ResetDataViewModel,
    view: View,
    activity: ImportCSVActivity,
    startTs: Color
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The column wraps its height and the surrounding Box centers it, which keeps the message
        // and button together in the middle of the screen.
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(getDpValue(16)), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // maxLines is Int.MAX_VALUE, so a long message wraps instead of being cut off; the !!
            // on getFont throws if the font cannot be loaded.
            ComposeTextView(
                stringResource(id = StringResourceIds.str_import_csv_message),
                maxLines = Int.MAX_VALUE,
                baseFontSize = 19,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                color = colorResource(id = ColorResources.dark_grey_text),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            )
            VerticalSpace(height = getDpValue(28))
            // Keyed on viewModel, view and activity, so the same click action survives
            // recompositions. A tap while a file is being read is ignored, so the picker does not
            // open twice.
            val onClick = remember(viewModel, view, activity) {
                {
                    if (!viewModel.isLoading.value) {
                        performHapticClick(view)
                        activity.filePickerLauncher.launch(arrayOf("*/*"))
                    }
                }
            }
            ButtonBox(onClick = onClick, startColor = startTs, radius = 35) {
                invokeButtonContent(viewModel, application)
            }
        }
    }
}

@Composable
private fun BoxScope.invokeButtonContent(
    viewModel: ResetDataViewModel,
    application: WMApplication
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 40.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A progress indicator replaces the file icon while the file is processed
        if (!viewModel.isLoading.value) {
            // The icon is tinted with buttonTextColor(), the same colour as the indicator and
            // label, so every part of the button matches.
            Image(
                painter = painterResource(id = Drawables.img_file),
                "",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(buttonTextColor())
            )
        } else {
            CustomProcessIndicator(color = buttonTextColor(), size = 20, strokeWidth = 2)
        }
        HorizontalSpace(width = 10.dp)
        // The resource id is picked from isLoading and then resolved to a string. When isLoading
        // goes from false to true, the label switches from the select-file text to the
        // processing-file text.
        val textRef = if (viewModel.isLoading.value) StringResourceIds.str_processing_file else StringResourceIds.str_select_file
        val text = stringResource(id = textRef)
        // AnimatedContent compares targetState by equality of the resolved text, so a transition
        // runs only when the visible label really changes.
        AnimatedContent(targetState = text) { status ->
            invokeStatusTextContent(application, status)
        }
    }
}

@Composable
private fun AnimatedContentScope.invokeStatusTextContent(
    application: WMApplication,
    status: String
) {
    // maxLines is 1, so a status string that does not fit on one line is cut rather than making
    // the button taller.
    ComposeTextView(
        status,
        maxLines = 1,
        baseFontSize = 18,
        typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
        color = buttonTextColor(),
        textAlign = TextAlign.Center,
    )
}

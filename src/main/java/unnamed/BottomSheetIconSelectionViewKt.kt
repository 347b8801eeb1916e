/*
 * Shows a modal bottom sheet where the user picks a drink icon from a grid, then confirms or
 * closes. BottomSheetIconSelectionView keeps the current choice in saveable state, seeded from
 * icon. It hands that same MutableState to IconGridView, which writes taps into it and borders the
 * matching cell. The check action sends the chosen name to actionListener and hides the sheet,
 * while close or dismiss calls addAction instead. Each of these paths, and every grid tap, hides
 * the soft keyboard through hideKeyboard.
 */
package unnamed

import com.ralvotia.waterminder.R
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy

import com.ralvotia.waterminder.common.util.WMApplication

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetIconSelectionView(
    themeColor: Color,
    addAction: () -> Unit,
    actionListener: (String) -> Unit,
    containerColor: Color,
    application: WMApplication,
    screenType: String,
    icon: String
) {
    val view = LocalView.current
    // Skipping the partial state opens the sheet fully, and the lambda accepts every state change,
    // so no drag or hide is vetoed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
        true
    }
    // Keyed on icon, so a new icon argument resets the choice; otherwise taps survive
    // recomposition and saved-state restore.
    val selectedIcon = rememberSaveable (icon) {
        mutableStateOf(icon)
    }


    // Both header actions use this scope because sheetState.hide() suspends until its animation
    // ends.
    val coroutineScope = rememberCoroutineScope()

    // Tapping the scrim, swiping down or pressing back goes to onDismissRequest, which only hides
    // the keyboard and calls addAction; zero insets and no drag handle let the header sit at the
    // sheet's top edge.
    ModalBottomSheet(
        dragHandle = null,
        sheetState = sheetState,

        onDismissRequest = {
            hideKeyboard(view)
            addAction.invoke()
        },
        containerColor = containerColor,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },

        properties = ModalBottomSheetProperties(
            securePolicy = SecureFlagPolicy.Inherit,
            shouldDismissOnBackPress = true
        ),
        content = {
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = getDpValue(16),
                        top = getDpValue(16),
                        end = getDpValue(16)
                    )
            ){
                // The outer Box stacks the centred title and the action row in the same header
                // area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                    ,
                ) {

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 7.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        ComposeTextView(
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.TopCenter),
                            s = stringResource(R.string.Icon),
                            color = colorResource(R.color.dark_grey_text),
                            typeface = application.loadFont(R.font.rounded_semi_bold),
                            baseFontSize = 20
                        )
                    }

                    // onCheck reports selectedIcon.value to actionListener but never calls
                    // addAction; onClose calls addAction and never reports a choice.
                    BottomSheetActionView(

                        showCheck = true,
                        tint = themeColor,
                        onClose =
                        {
                            hideKeyboard(view)
                            coroutineScope.launch {
                                // launch returns at once, so addAction runs before the hide
                                // animation finishes.
                                sheetState.hide()
                            }
                            addAction.invoke()
                        },
                        onCheck = {
                            actionListener.invoke(selectedIcon.value)
                            hideKeyboard(view)
                            coroutineScope.launch {
                                // The Unit after this launch makes the lambda's last expression
                                // Unit rather than the returned Job.
                                sheetState.hide()
                            }
                            Unit

                        }
                    )
                }
                VerticalSpace(getDpValue(8))
                // Passing the same MutableState means the grid's taps are exactly what onCheck
                // reports.
                IconGridView(application, screenType, themeColor, view, selectedIcon)

            }
        }
    )
}

/**
 * Lays out each name from the alldrinks string array as a 52 dp image in an adaptive grid and
 * stores the tapped name in selectedIcon.
 */
@Composable
private fun IconGridView(application: WMApplication, screenType: String, themeColor: Color, view: View, selectedIcon: MutableState<String>) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    // For example, an 800 dp tall screen caps the grid at 600 dp; more rows scroll inside it.
    val gridHeight = (screenHeight)*0.75f
    val iconFileNames = remember {
        // The array is read once and kept for as long as this composable stays in the composition.
        ArrayList(listOf(*application.resources.getStringArray(R.array.alldrinks)))
    }


    // Adaptive fits as many columns of at least getDpValue(52) as the width allows, sharing the
    // leftover space among them.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(getDpValue(52)),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = gridHeight),
        contentPadding = PaddingValues(vertical = getDpValue(16)),
        horizontalArrangement = Arrangement.spacedBy(getDpValue(14)),
        verticalArrangement = Arrangement.spacedBy(getDpValue(14))
    ) {
        // On the AddLanguageViewModel screen, matched ignoring case, the ic_languageicon entry
        // shows the drawable named 100 and is stored and compared as "100" instead of its array
        // name.
        items(iconFileNames) { eachIcon ->
            val isIconNameEqual: Boolean = screenType.equals("AddLanguageViewModel", ignoreCase = true) && eachIcon == "ic_languageicon"
            val imageName: String = if (isIconNameEqual) "100" else eachIcon
            val isSelected: Boolean = if (isIconNameEqual) {
               selectedIcon.value == "100"
            } else {
                selectedIcon.value == eachIcon
            }

            // getIdentifier finds the drawable by name at runtime and returns 0 when no drawable
            // has that name.
            val id = application.resources.getIdentifier(imageName,"drawable",application.packageName)
            // The selected cell gets a themeColor border in the same rounded shape as its clip;
            // zero padding leaves the others unchanged.
            Image(
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(52.dp)
                    .clip(shape = RoundedCornerShape(getDpValue(8)))
                    .clickable {
                        // A tap only changes the selection; nothing is reported until the check
                        // action runs.
                        hideKeyboard(view)
                        if (isIconNameEqual) {
                            selectedIcon.value = "100"
                        } else {
                            selectedIcon.value = eachIcon
                        }
                    }
                    .then(
                        if (isSelected) Modifier.border(
                            width = getDpValue(2),
                            color = themeColor,
                            shape = RoundedCornerShape(getDpValue(8))
                        ) else Modifier.padding(0.dp)
                    ),
                painter = painterResource(id = id),
                contentDescription = null
            )
        }
    }
}

/** Closes the soft keyboard the view's window shows. */
private fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

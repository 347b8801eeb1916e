/*
 * Renders one row of a lazy list of radio options, made of a radio button and the option's text.
 * The row counts as selected when the shared selectedIndex state equals its index. Clicks on the
 * row and on the button each go to a handler built from the row index, the host view and that
 * state. Selection changes therefore flow through the state and recompose the rows that read it.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R.font as FontRes
import com.ralvotia.waterminder.common.util.WMApplication

class RadioOptionItem(
    val options: List<Any?>,
    val hostView: View,
    val selectedIndex: MutableState<Int>,
    val accentColor: Long,
    val application: WMApplication
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within options, or this lookup throws.
        val option = options[index]
        val isSelected = selectedIndex.value == index
        // Keyed on the view and index, so each row keeps the same handler across recompositions
        // and gets a new one only when either of these changes.
        val onClick = remember(hostView, index) {
            RadioOptionClick(
                index,
                hostView,
                selectedIndex
            )
        }
        val onCheckedChange = remember(hostView, index) {
            SelectionHandler(
                index,
                hostView,
                selectedIndex
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = getDpValue(48))
                .clickable(onClick = onClick)
                .padding(horizontal = getDpValue(16)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The accent arrives as a packed Long, so it is turned back into a Color here for the
            // button icons.
            RadioButtonComponents(
                isSelected,
                onCheckedChange,
                iconsColor = Color(accentColor.toULong())
            )
            HorizontalSpace(getDpValue(20))
            // A null option renders as "null". A selected row uses darker text and the medium
            // font.
            ComposeTextView(
                s = option.toString(), maxLines = 1,
                baseFontSize = 16,
                textAlign = TextAlign.End,
                color = if (isSelected) colorResource(id = ColorResources.dark_grey_text) else colorResource(
                    id = ColorResources.dark_grey_subheader
                ),
                typeface = if (isSelected) application.loadFont(
                    FontRes.rounded_medium
                ) else application.loadFont(FontRes.rounded_regular)
            )
        }
    }
}

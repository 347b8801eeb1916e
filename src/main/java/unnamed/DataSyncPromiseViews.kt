/*
 * Renders a data-sync promise card: an uppercase header followed by two promise rows (reinstall
 * and new phone) separated by a thin indented divider. DataSyncPromiseCardView picks one tint and
 * passes it through the content to each row, so the card, header text and icon badges always share
 * it. Each row receives its title and description as already resolved strings. Fonts are loaded
 * from the application context during composition, and each `!!` throws if a font cannot be
 * loaded.
 */
@file:JvmName("DataSyncPromiseCardViewKt")

package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@JvmName("DataSyncPromiseCardView_iJQMabo")
@Composable
fun DataSyncPromiseCardView(application: WMApplication, accentColor: Color, isSuccess: Boolean) {
    // When isSuccess is true, the accentColor argument is ignored and the fixed success color from
    // resources is used instead; the chosen value is the single tint for everything below.
    val cardColor = if (isSuccess) colorResource(ColorResources.data_sync_success) else accentColor
    DataSyncGlassCard(
        color = cardColor,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The content is a BoxScope extension, so it can only be called from inside the card's box
        // lambda.
        DataSyncPromiseCardContent(application, cardColor, isSuccess)
    }
}

@Composable
private fun BoxScope.DataSyncPromiseCardContent(application: WMApplication, color: Color, isSuccess: Boolean) {
    // Bottom padding is only 6dp against 12dp on top because the last PromiseRow already adds 11dp
    // of its own vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 6.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The header text switches with isSuccess, and uppercase() is applied after the lookup
        // using the invariant locale, so the string resources themselves need no capitals.
        ComposeTextView(
            s = stringResource(
                if (isSuccess) StringResourceIds.str_data_sync_prompt_from_now_on
                else StringResourceIds.str_data_sync_prompt_promise_header,
            ).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp),
            baseFontSize = 12,
            typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
            color = color,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The divider below starts 52dp in, which is this row's 2dp padding plus the 38dp badge
        // plus the 12dp spacer, so it lines up with the text column.
        PromiseRow(
            application = application,
            color = color,
            isReinstall = true,
            title = stringResource(StringResourceIds.str_data_sync_prompt_reinstall_title),
            description = stringResource(StringResourceIds.str_data_sync_prompt_reinstall_desc),
        )
        // Divider between the two promise rows, indented past the icon
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 52.dp)
                .height(1.dp)
                .background(colorResource(ColorResources.history_border_color)),
        )
        // The new-phone row passes isReinstall false, which selects the other icon variant from
        // ActiveIconDrawer.
        PromiseRow(
            application = application,
            color = color,
            isReinstall = false,
            title = stringResource(StringResourceIds.str_data_sync_prompt_new_phone_title),
            description = stringResource(StringResourceIds.str_data_sync_prompt_new_phone_desc),
        )
    }
}

/**
 * Lays out a tinted 38dp icon badge, a 12dp gap and a text column holding the title above the
 * description.
 */
@Composable
private fun PromiseRow(application: WMApplication, color: Color, isReinstall: Boolean, title: String, description: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .background(
                    color = color.copy(alpha = 0.12f),
                    shape = RoundedCornerShape(13.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The drawer is keyed on color and isReinstall, so it is rebuilt only when one of them
            // changes; otherwise the Canvas receives the same draw callback on every
            // recomposition.
            val drawer = remember(color, isReinstall) { ActiveIconDrawer(0, color, isReinstall) }
            Canvas(
                modifier = Modifier.size(20.dp),
                onDraw = drawer,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text the width left after the badge and spacer, so long text wraps
        // instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            ComposeTextView(
                s = title,
                baseFontSize = 14,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                color = colorResource(ColorResources.dark_grey_text),
            )
            Spacer(modifier = Modifier.height(2.dp))
            // maxLines of Int.MAX_VALUE lets the description wrap onto any number of lines, while
            // the title keeps ComposeTextView's default.
            ComposeTextView(
                s = description,
                baseFontSize = 13,
                maxLines = Int.MAX_VALUE,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                color = colorResource(ColorResources.dark_grey_subheader),
            )
        }
    }
}

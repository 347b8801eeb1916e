/*
 * Renders a header and a card of three numbered data sync steps, with two looks: in progress,
 * tinted with the caller's color, or all set, with the success color, checkmark badges and a
 * different header. DataSyncStepView picks the color and header text from isAllSet, draws the
 * header, then invokes a local composable lambda that builds the card. Inside, each step's number,
 * title and description go to StepRow, and StepDivider separates neighbouring rows. isAllSet is
 * passed down unchanged, so every row shows either its number or a checkmark.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication

// ===========================================================================
// Data Sync step list: a header followed by a card with three numbered steps.
// ===========================================================================

@JvmName("DataSyncStepView_iJQMabo")
@Composable
fun DataSyncStepView(
    mContext: WMApplication,
    mPrimaryColor: Color,
    isAllSet: Boolean
) {
    // The card is a lambda taking the chosen color as a parameter, so the rows get the success
    // color when isAllSet; it is only declared here and is invoked at the end, after the header
    // and spacer.
    val steps = @Composable { color: Color ->
        DataSyncGlassCard(
            modifier = Modifier.fillMaxWidth(),
            color = color
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // `a to b to c` groups from the left, so each entry is ((number, title),
                // description): step.first.first is the number, step.first.second the title and
                // step.second the description. This list shadows the outer `steps` lambda inside
                // the column.
                val steps = listOf(
                    1 to stringResource(R.string.str_data_sync_prompt_step1_title) to stringResource(R.string.str_data_sync_prompt_step1_desc),
                    2 to stringResource(R.string.str_data_sync_prompt_step2_title) to stringResource(R.string.str_data_sync_prompt_step2_desc),
                    3 to stringResource(R.string.str_data_sync_prompt_step3_title) to stringResource(R.string.str_data_sync_prompt_step3_desc)
                )

                steps.forEachIndexed { index, step ->
                    StepRow(
                        mContext = mContext,
                        mPrimaryColor = color,
                        step = step.first.first,
                        isAllSet = isAllSet,
                        title = step.first.second,
                        description = step.second
                    )
                    // Dividers go only between rows: with three steps, indices 0 and 1 get one
                    // after them and index 2 (lastIndex) does not, giving two dividers.
                    if (index != steps.lastIndex) {
                        StepDivider()
                    }
                }
            }
        }
    }

    // This color drives the card, badges and step numbers; the header text keeps its fixed grey
    // either way.
    val color = if (isAllSet) colorResource(R.color.data_sync_success) else mPrimaryColor
    val title = stringResource(if (isAllSet) R.string.str_data_sync_prompt_all_set else R.string.str_data_sync_prompt_steps_header)
    // The `!!` throws if the font resource cannot be loaded; the same holds for every font lookup
    // below.
    val titleTypeface = ResourcesCompat.getFont(mContext, R.font.rounded_semi_bold)!!

    ComposeTextView(
        title,
        baseFontSize = 18,
        color = colorResource(R.color.dark_grey_text),
        typeface = titleTypeface
    )

    Spacer(modifier = Modifier.height(10.dp))

    steps(color)
}

@Composable
private fun StepDivider() {
    // The 54dp start inset equals a row's 6dp padding plus the 36dp badge plus the 12dp spacer, so
    // the line begins under the text column; the 6dp end inset matches the row's end padding.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(start = 48.dp + 6.dp, end = 6.dp)
            .height(1.dp)
            .background(colorResource(R.color.history_border_color))
    )
}

@Composable
private fun StepRow(
    mContext: WMApplication,
    mPrimaryColor: Color,
    step: Int,
    isAllSet: Boolean,
    title: String,
    description: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When all set the badge is the solid color with a white check; otherwise it is the color
        // at 12% alpha behind the step number drawn in the full color, keeping the number
        // readable.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(mPrimaryColor.copy(alpha = if (isAllSet) 1f else 0.12f), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            if (isAllSet) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_right_sign),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
                )
            } else {
                val stepTypeface = ResourcesCompat.getFont(mContext, R.font.rounded_bold)!!
                ComposeTextView(
                    step.toString(),
                    baseFontSize = 15,
                    color = mPrimaryColor,
                    typeface = stepTypeface
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all width left after the 36dp badge and 12dp spacer,
        // and maxLines of Int.MAX_VALUE lets title and description wrap instead of cutting off.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            val titleTypeface = ResourcesCompat.getFont(mContext, R.font.rounded_semi_bold)!!
            ComposeTextView(
                title,
                maxLines = Int.MAX_VALUE,
                baseFontSize = 15,
                color = colorResource(R.color.dark_grey_text),
                typeface = titleTypeface
            )

            Spacer(modifier = Modifier.height(3.dp))

            val descriptionTypeface = ResourcesCompat.getFont(mContext, R.font.rounded_regular)!!
            ComposeTextView(
                description,
                maxLines = Int.MAX_VALUE,
                baseFontSize = 13,
                color = colorResource(R.color.dark_grey_subheader),
                typeface = descriptionTypeface
            )
        }
    }
}

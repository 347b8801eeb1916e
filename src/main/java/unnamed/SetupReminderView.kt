/*
 * Shows the dashboard view model's records as a column of title and value rows, 12 dp apart. The
 * title is drawn in gray medium type and the value in bold in the given primary colour. The
 * records are collected as Compose state, so each new emission redraws the rows. All rows are
 * composed at once, not lazily.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/** The dashboard's rows: each sync count with its title, the value in the primary colour. */
@Composable
fun SetupReminderView(viewModel: DashboardViewModel, application: WMApplication, primaryColor: Color) {
    val records by viewModel.dashboardData.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // An empty record list draws an empty column.
        records.forEach { record ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                ComposeTextView(record.type.title, baseFontSize = 16, typeface = application.loadFont(R.font.rounded_medium), color = Color.Gray)
                ComposeTextView(record.value, baseFontSize = 16, typeface = application.loadFont(R.font.rounded_bold), color = primaryColor)
            }
        }
    }
}

/*
 * Picks one of three views from the UI state: a centered spinner, the empty-state view, or a
 * scrolling achievement grid. In the grid case, the available width sets a column count and each
 * category's items are cut into rows of that size. The list then emits a header followed by its
 * rows for every category, and AchievementGridRow lays each row out as equal-weight cells.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.ralvotia.waterminder.common.util.WMApplication

// Список категорий ачивок: для каждой категории — заголовок и сетка элементов,
// разбитая на ряды. Число колонок зависит от доступной ширины (от 3 до 6).

// Ширина ячейки в сетке.
private val itemWidth: Dp = 165.dp

@Composable
fun AchievementCategoryList(
    state: AchievementsUiState,
    application: WMApplication,
    color: Color,
    onItemClick: (AchievementItemData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading is tested first, so a state that is both loading and empty still shows the spinner.
    when {
        state.isLoading -> Box(modifier.fillMaxSize(), Alignment.Center) {
            CircularProgressIndicator(color = color)
        }
        state.isEmpty -> AchievementEmptyState(waterMinderApp = application, modifier = modifier)
        else -> {
            // Сетка и списки.
            val horizontalPadding = responsiveFontSize() * 15.dp
            // The same padding is subtracted from the width here and applied as content padding
            // below. If horizontalPadding is 15dp, a 400dp width gives (400 − 30) / 165 ≈ 2.2,
            // truncated to 2 and raised to 3; a 1200dp width gives about 7.1, lowered to 6.
            BoxWithConstraints(modifier = modifier.fillMaxSize()) {
                // Ряды пересчитываются при смене категорий или числа колонок.
                val spanCount = ((maxWidth - horizontalPadding * 2) / itemWidth).toInt().coerceIn(3, 6)
                // windowed with the step equal to the size, and partial windows kept, splits the
                // items into consecutive rows: 7 items with 3 columns give rows of 3, 3 and 1. A
                // category with no items yields no rows and shows only its header.
                val groups = remember(state.categories, spanCount) {
                    state.categories.map { cat ->
                        cat to cat.items.windowed(spanCount, spanCount, true)
                    }
                }
                // The caller's modifier is already on the surrounding box, so the list takes a
                // plain Modifier.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 8.dp)
                ) {
                    groups.forEach { (category, rows) ->
                        item {
                            AchievementCategoryHeader(
                                title = category.header,
                                waterMinderApp = application
                            )
                        }
                        items(rows) { rowItems ->
                            AchievementGridRow(
                                items = rowItems,
                                columns = spanCount,
                                application = application,
                                onItemClick = onItemClick
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Одна строка сетки ачивок: [columns] колонок равной ширины; неполный ряд
 * дополняется пустыми ячейками (Spacer с `weight(1f)`).
 */
@Composable
private fun AchievementGridRow(
    items: List<AchievementItemData>,
    columns: Int,
    application: WMApplication,
    onItemClick: (AchievementItemData) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The loop runs over the column count rather than the row size. A short row, such as 1
        // item of 3, gets two trailing spacers, so its item keeps the width of a cell in a full
        // row.
        for (i in 0 until columns) {
            val item = items.getOrNull(i)
            if (item != null) {
                AchievementItem(
                    item = item,
                    application = application,
                    onItemClick = onItemClick,
                    modifier = Modifier.weight(1f)
                )
            } else {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

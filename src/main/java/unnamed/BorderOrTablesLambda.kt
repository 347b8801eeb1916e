/*
 * Implements a one-argument function whose behavior is fixed by the public constructor that built
 * it. The brush constructor sets kind 0 and forwards to a border draw call on a ContentDrawScope.
 * The tables constructor sets kind 1 and fills a LazyListScope with one header item followed by
 * one row per table. The source and extra fields are untyped slots, so each branch casts them back
 * to the types its constructor stored.
 */
package unnamed

import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import com.ralvotia.waterminder.common.util.WMApplication

/** Lambdas selected by [kind]: 0 draws a border, otherwise the tables are added to a lazy list. */
class BorderOrTablesLambda private constructor(
    val kind: Int,
    val source: Any?,
    val size: Long,
    val color: Long,
    val extra: Any?,
) : c44 {

    constructor(brush: Brush, size: Long, color: Long, style: DrawStyle) : this(0, brush, size, color, style)
    /**
     * In this form size reaches only the header item and color only the rows, while the
     * application object goes to both.
     */
    constructor(tables: HistoryTables, size: Long, application: WMApplication, color: Long) : this(1, tables, size, color, application)

    /**
     * The argument must match the kind, a ContentDrawScope for kind 0 and a LazyListScope
     * otherwise, or the cast throws.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
            0 -> BorderKt.a(source as Brush, size, color, extra as DrawStyle, arg as ContentDrawScope)
            else -> {
                val historyTables = source as HistoryTables
                val application = extra as WMApplication
                val scope = arg as LazyListScope
                scope.item(
                    content = composableLambdaInstance(
                        -2103899348,
                        true,
                        TablesHeaderItem(size, application, historyTables)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                val tables = historyTables.tables
                // A null key lets the list key each row by its index.
                scope.items(
                    tables.size,
                    null,
                    IndexedListLambda(tables, 26),
                    composableLambdaInstance(
                        2039820996,
                        true,
                        TableRowItem(tables, historyTables, color, application)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
        }
}

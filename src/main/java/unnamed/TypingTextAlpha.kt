/*
 * Reveals a string one character at a time. A coroutine keyed on `s` raises `visibleCount` and
 * pauses briefly after each non-space character. Each recomposition then rebuilds the full
 * annotated string with per-character alpha, so every character always takes its place and line
 * wrapping never shifts during the reveal. Both counters are saveable and keyed on `s`, so a
 * restored screen resumes from the saved count.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R
import kotlinx.coroutines.delay

@Composable
fun TypingTextAlpha(s: String, typeface: Typeface, fontSize: Int, onFinished: () -> Unit = {}) {


    // Tracks how many characters are visible
    var visibleCount by rememberSaveable(s) { mutableIntStateOf(0) }

    // Tracks if typing is complete
    var isFinished by rememberSaveable(s) { mutableStateOf(false) }

    // A new `s` restarts this effect and resets both saved values. When `visibleCount` is restored
    // already at the full length, the loop is skipped, but `onFinished` still runs again.
    LaunchedEffect(s) {
        while (visibleCount < s.length) {

            visibleCount++

            // Spaces appear without a pause
            if (s.get(index = visibleCount - 1) != ' ') {
                // For "hi there", 7 of the 8 characters are not spaces, giving about 70 ms of
                // total delay.
                delay(10)
            }
        }
        // Without this flag the last character would stay at 0.4 alpha, because its index still
        // equals `visibleCount - 1`.
        isFinished = true
        onFinished()
    }

    val baseTextColor = colorResource(R.color.dark_grey_text)
    val annotated = buildAnnotatedString {
        // With `visibleCount` at 3, indices 0–1 are opaque, index 2 is at 0.4, and the rest are
        // transparent but still laid out.
        s.forEachIndexed { index, char ->
            withStyle(SpanStyle(
                color = baseTextColor
                    .copy(alpha = when {
                        isFinished -> 1f
                        index < visibleCount - 1 -> 1f
                        index == visibleCount - 1 -> 0.4f
                        else -> 0f
                    })
            )) {
                append(char)
            }
        }
    }

    ComposeAnnotationTextView(
        string = annotated,
        maxLines = Int.MAX_VALUE,
        baseFontSize = fontSize,
        typeface = typeface,
        textAlign = TextAlign.Start,
    )

}

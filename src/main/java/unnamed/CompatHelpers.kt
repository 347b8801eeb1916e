/*
 * Groups stateless helpers that other code calls statically: themed or plain attribute lookup,
 * nutrient lists turned into JSON and back through NutrientRecord, a blocking coroutine runner,
 * precondition checks that throw standard exceptions, a decimal input check and a lenient %s
 * formatter. No state is shared between calls, and each JSON call builds its own Gson. Serializing
 * writes NutrientRecord values, and parsing reads the same type back.
 */
package unnamed

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Static helpers of the app: nutrient JSON, decimal input checks, argument and state checks and
 * message formatting. R8 had merged them with static helpers of outside libraries (AppCompat
 * colour and parent-activity lookups, CameraX, Play Services features, the Facebook SDK's
 * reflection helpers, AppFunctions result encoding, the Samsung Health device keys); those were
 * reached only from decompiled library copies and are left out, the real libraries bring their
 * own.
 */
public abstract class CompatHelpers {
    public companion object {

        @JvmStatic
        public fun Resources.obtainStyledAttributes(
            theme: Resources.Theme?,
            attrs: AttributeSet,
            attrIds: IntArray,
        ): TypedArray = if (theme == null)
            /**
             * Without a theme, only the raw attribute values are resolved and no theme attributes
             * are applied. With a theme, the two zeros mean no default style attribute or
             * resource.
             */
            obtainAttributes(attrs, attrIds)
        else
            theme.obtainStyledAttributes(attrs, attrIds, 0, 0)

        @JvmStatic
        public fun serializeNutrients(nutrients: List<NutrientEntry>): String =
            Gson().toJson(nutrients.map { NutrientRecord(it.nutrient.key, it.amount, it.unit) })

        @JvmStatic
        public fun runBlockingClearingInterrupt(block: suspend () -> Any?): Any? {
            // Clears any pending interrupt first, because runBlocking throws InterruptedException
            // when its waiting thread is interrupted.
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext) { block() }
        }

        @JvmStatic
        public fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        public fun checkState(condition: Boolean) {
            if (!condition) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        public fun checkRange(value: Int, min: Int, max: Int, name: String): Unit = when {
            value < min -> throw IllegalArgumentException(
                "%s is out of range of [%s, %s] (too low)".format(Locale.US, name, min, max))
            value > max -> throw IllegalArgumentException(
                "%s is out of range of [%s, %s] (too high)".format(Locale.US, name, min, max))
            else -> Unit
        }

        @JvmStatic
        public fun checkNonNegative(value: Int): Unit = if (value >= 0) Unit else throw IllegalArgumentException("negative: $value")

        @JvmStatic
        public fun checkNotNull(obj: Any?, message: String) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        public fun checkState(condition: Boolean, message: String) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        public fun parseNutrientEntries(json: String?): List<NutrientEntry> {
            if (json.isNullOrEmpty()) return emptyList()
            return try {
                val type = NutrientListType().getType()
                // The !! turns a null result from Gson into an exception. The catch below then
                // maps it to an empty list, as it does for malformed JSON.
                val list: List<NutrientRecord> = Gson().fromJson(json, type)!!
                // Records whose toEntry returns null are dropped, and the rest of the list is
                // kept.
                list.mapNotNull { it.toEntry() }
            } catch (e: Exception) {
                emptyList()
            }
        }

        @JvmStatic
        public fun isValidDecimal(input: String): Boolean {
            // Locale.US fixes the separator to '.', whatever the device locale is.
            val separator = DecimalFormatSymbols.getInstance(Locale.US).decimalSeparator
            // Allows digits with at most two fraction digits. For example, "12.34" and ".5" match,
            // while "1.234" and "1,000" do not.
            val pattern = Pattern.compile("^[0-9]*([$separator][0-9]{0,2})?$")
            return try {
                // An empty input or a lone separator is accepted without being parsed.
                if (input.isEmpty() || input == separator.toString()) return true
                val parsed = NumberFormat.getInstance(Locale.US).parse(input)
                // parse can succeed on a numeric prefix alone, so the regex is what rejects
                // trailing text such as "1.5x".
                parsed != null && pattern.matcher(input).matches()
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        public fun formatMessage(template: String?, vararg objects: Any?): String {
            // A null template becomes the text "null".
            val text = template.toString()
            @Suppress("UNCHECKED_CAST")
            val args = objects as Array<Any?>
            for (index in args.indices) {
                val o = args[index]
                args[index] = if (o == null) {
                    "null"
                } else {
                    try {
                        o.toString()
                    } catch (e: Exception) {
                        // If an argument's toString throws, the failure is logged and the argument
                        // is replaced by a marker naming its class, identity hash and exception
                        // type, so formatting goes on.
                        val objectDescription = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectDescription, e)
                        StringBuilder("<").append(objectDescription).append(" threw ").append(e.javaClass.name).append(">").toString()
                    }
                }
            }
            val builder = StringBuilder(text.length + args.size * 16)
            var i = 0
            var j = 0
            // Each %s takes the next argument in order. The loop stops when either the arguments
            // or the placeholders run out.
            while (j < args.size) {
                val placeholderStart = text.indexOf("%s", i)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(text, i, placeholderStart)
                builder.append(args[j])
                i = placeholderStart + 2
                j++
            }
            builder.append(text, i, text.length)
            // Extra arguments are appended in brackets, and unused %s stay as literal text. For
            // example, "a %s" with 1, 2, 3 gives "a 1 [2, 3]".
            if (j < args.size) {
                builder.append(" [").append(args[j++])
                while (j < args.size) {
                    builder.append(", ").append(args[j++])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}

/*
 * Formats rows of strings as delimited text and writes them through a PrintWriter wrapped around
 * the given Writer. Each writeNext call builds one whole line in a buffer and then writes it in a
 * single call. Nothing is flushed until close, which flushes and then closes the writer, so close
 * must be called last.
 */
package com.ralvotia.waterminder.common.util

import java.io.PrintWriter
import java.io.Writer

class CSVWriter @JvmOverloads constructor(
    writer: Writer,
    private val separator: Char = ',',
    private val quoteChar: Char = '"',
    private val escapeChar: Char = '"',
    private val lineEnd: String = "\n"
) {
    private val writer: PrintWriter = PrintWriter(writer)

    fun close() {
        writer.flush()
        writer.close()
    }

    fun writeNext(nextLine: Array<String?>) {
        val sb = StringBuffer()
        for (i in nextLine.indices) {
            if (i != 0) {
                sb.append(separator)
            }

            // A null element still gets its separator but adds nothing else, so with the defaults
            // ["a", null, "b"] becomes "a",,"b".
            val nextElement = nextLine[i] ?: continue

            // '\u0000' disables quoting
            if (quoteChar != '\u0000')
                sb.append(quoteChar)

            // Any quote or escape character is preceded by the escape character, so with the
            // defaults a"b is written as "a""b". Escaping still applies when quoting is disabled.
            for (j in 0 until nextElement.length) {
                val nextChar = nextElement[j]
                // '\u0000' disables escaping
                if (escapeChar != '\u0000' && nextChar == quoteChar) {
                    sb.append(escapeChar).append(nextChar)
                } else if (escapeChar != '\u0000' && nextChar == escapeChar) {
                    sb.append(escapeChar).append(nextChar)
                } else {
                    sb.append(nextChar)
                }
            }

            if (quoteChar != '\u0000')
                sb.append(quoteChar)
        }

        sb.append(lineEnd)
        writer.write(sb.toString())
    }

    companion object
}

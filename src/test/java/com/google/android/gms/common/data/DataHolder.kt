// Test stand-in for Play services' DataHolder (play-services-base): the library's own class does
// not load on a desktop JVM (its constructors fail bytecode verification), so the data events a
// test hands to a WearableListenerService are kept here as plain rows. The library's buffers
// (DataEventBuffer and its entries) read them through these members, as they read a real holder.
package com.google.android.gms.common.data

import android.os.Bundle
import java.io.Closeable

/** [rows] are column-to-value maps, all in one window; [statusCode] is the buffer's status. */
class DataHolder(private val rows: List<Map<String, Any?>>, private val statusCode: Int) : Closeable {
    private var closed = false

    fun getCount(): Int = rows.size

    fun getWindowIndex(row: Int): Int {
        if (row < 0 || row >= rows.size) throw IllegalArgumentException("row $row of ${rows.size}")
        return 0
    }

    fun getStatusCode(): Int = statusCode

    fun getMetadata(): Bundle? = null

    fun hasColumn(column: String): Boolean = rows.any { it.containsKey(column) }

    fun hasNull(column: String, row: Int, window: Int): Boolean = value(column, row) == null

    fun getString(column: String, row: Int, window: Int): String? = value(column, row) as String?

    fun getInteger(column: String, row: Int, window: Int): Int = (value(column, row) as Number? ?: 0).toInt()

    fun getLong(column: String, row: Int, window: Int): Long = (value(column, row) as Number? ?: 0L).toLong()

    fun getBoolean(column: String, row: Int, window: Int): Boolean = getLong(column, row, window) == 1L

    fun getByteArray(column: String, row: Int, window: Int): ByteArray? = value(column, row) as ByteArray?

    fun isClosed(): Boolean = closed

    override fun close() {
        closed = true
    }

    private fun value(column: String, row: Int): Any? {
        check(!closed) { "the buffer was released" }
        val values = rows[row]
        if (!values.containsKey(column)) throw IllegalArgumentException("no column $column")
        return values[column]
    }
}

// Test stand-in for Play services' DataHolder (play-services-base): the library's own class does
// not load on a desktop JVM (its constructors fail bytecode verification), so a DataEventBuffer
// handed to the watch listener's handler holds this one. It carries the buffer's status and
// records its release; the events themselves reach the handler already frozen.
package com.google.android.gms.common.data

import java.io.Closeable

/**
 * Holds a status code fixed at construction and a closed flag that starts false.
 */
class DataHolder(private val statusCode: Int) : Closeable {
    private var closed = false

    fun getStatusCode(): Int = statusCode

    fun isClosed(): Boolean = closed

    /**
     * Closing only sets the flag and never clears it, so repeated closes change nothing and
     * isClosed stays true.
     */
    override fun close() {
        closed = true
    }
}

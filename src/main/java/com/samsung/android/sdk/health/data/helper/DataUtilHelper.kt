/*
 * Converts an Instant to a LocalDateTime, using by default the system zone's offset in effect at
 * that instant.
 */
package com.samsung.android.sdk.health.data.helper

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

public object DataUtilHelper {
    public fun instantToLocal(
        time: Instant,
        offset: ZoneOffset = ZoneId.systemDefault().rules.getOffset(time)
    ): LocalDateTime {
        return LocalDateTime.ofInstant(time, offset)
    }
}

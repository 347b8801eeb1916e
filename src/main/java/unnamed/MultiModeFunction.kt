/*
 * Bundles several unrelated one-argument functions in one class, where mode picks the branch and
 * the captured Long value is the only other input. Each branch casts arg to the type it needs, so
 * pairing a mode with the wrong argument type fails with ClassCastException. Modes 2 and 5 draw
 * lines in a DrawScope, using value as a packed Compose color, and return vxa.a. Mode 3 returns
 * value itself, and mode 4 hands it to mx6 under PreferenceKeys.longKey and returns null. The
 * final branch binds value into a workspec query and returns an ArrayList holding one tkb per row.
 */
package unnamed

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp

/**
 * Function whose behaviour is chosen by [mode]; every mode works with the captured [value].
 */
class MultiModeFunction(@JvmField val value: Long, @JvmField val mode: Int) : c44 {
    /**
     * Modes 0 and 1 only forward value together with the cast argument, and they return whatever
     * those calls return.
     */
    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> AndroidCursorHandle_androidKt.f(value, arg as CacheDrawScope)
        1 -> CoreTextFieldKt.b(value, arg as SemanticsPropertyReceiver)
        2 -> {
            // Draws a cross from corner to corner, inset by 2dp
            val scope = arg as DrawScope
            with(scope) {
                // Every point is inset 2dp from its edges and converted to pixels with the scope's
                // density, so the margin looks the same on any screen. On a 40 by 40 px area at
                // density 1, the first stroke runs from (2, 2) to (38, 38).
                val start = Offset(2.dp.toPx(), 2.dp.toPx())
                val end = Offset(size.width - 2.dp.toPx(), size.height - 2.dp.toPx())
                // value.toULong() keeps the Long's bits, so value must already hold a packed Color
                // (as from Color.value), not an ARGB int. Round caps extend each end by half of
                // the 2.2dp stroke width.
                drawLine(
                    Color(value.toULong()),
                    start,
                    end,
                    strokeWidth = 2.2f.dp.toPx(),
                    cap = StrokeCap.Round
                )
                // The second stroke mirrors the first: on the same 40 by 40 px area it runs from
                // (38, 2) to (2, 38), and the two strokes cross at the center.
                val secondStart = Offset(size.width - 2.dp.toPx(), 2.dp.toPx())
                val secondEnd = Offset(2.dp.toPx(), size.height - 2.dp.toPx())
                drawLine(
                    Color(value.toULong()),
                    secondStart,
                    secondEnd,
                    strokeWidth = 2.2f.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }
            vxa.a
        }
        // Ignores arg and returns value boxed as a Long.
        3 -> value
        // Calls mx6.f with PreferenceKeys.longKey and value, then returns null.
        4 -> {
            (arg as mx6).f(PreferenceKeys.longKey, value)
            null
        }
        5 -> {
            val it = arg as DrawScope
            // Draws two vertical segments on the horizontal center, spaced by fractions of the
            // height. With a height of 100 px, the first segment runs from 0 to 30, then comes a
            // gap of 20, and the second runs from 50 to 80, which leaves the bottom 20 px empty.
            val x = it.size.width / 2f
            val y = it.size.height * 0.3f
            val y2 = it.size.height * 0.2f
            // The stroke width of 5f is in pixels, not dp. Round caps still reach 2.5 px past each
            // end, so the first segment's cap reaches above y = 0.
            it.drawLine(
                Color(value.toULong()),
                Offset(x, 0f),
                Offset(x, y),
                strokeWidth = 5F,
                cap = StrokeCap.Round
            )
            it.drawLine(
                Color(value.toULong()),
                Offset(x, y + y2),
                Offset(x, (y * 2) + y2),
                strokeWidth = 5F,
                cap = StrokeCap.Round
            )
            vxa.a
        }
        else -> {
            val connection = arg as z49
            // Keeps rows whose last_enqueue_time is at least value and whose state is one of the
            // three listed codes, ordered newest enqueue first, so the returned list keeps that
            // order; an empty result gives an empty list.
            val query = connection.W(
                "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC"
            )
            val arrayList = ArrayList<tkb>()
            try {
                query.c(1, value)
                // tu6.f is called once for each column name before the loop, and every row reuses
                // those stored results instead of looking the names up again.
                val idIndex = tu6.f(query, "id")
                val stateIndex = tu6.f(query, "state")
                val workerClassNameIndex = tu6.f(query, "worker_class_name")
                val inputMergerClassNameIndex = tu6.f(query, "input_merger_class_name")
                val inputIndex = tu6.f(query, "input")
                val outputIndex = tu6.f(query, "output")
                val initialDelayIndex = tu6.f(query, "initial_delay")
                val intervalDurationIndex = tu6.f(query, "interval_duration")
                val flexDurationIndex = tu6.f(query, "flex_duration")
                val runAttemptCountIndex = tu6.f(query, "run_attempt_count")
                val backoffPolicyIndex = tu6.f(query, "backoff_policy")
                val backoffDelayDurationIndex = tu6.f(query, "backoff_delay_duration")
                val lastEnqueueTimeIndex = tu6.f(query, "last_enqueue_time")
                val minimumRetentionDurationIndex = tu6.f(query, "minimum_retention_duration")
                val scheduleRequestedAtIndex = tu6.f(query, "schedule_requested_at")
                val runInForegroundIndex = tu6.f(query, "run_in_foreground")
                val outOfQuotaPolicyIndex = tu6.f(query, "out_of_quota_policy")
                val periodCountIndex = tu6.f(query, "period_count")
                val generationIndex = tu6.f(query, "generation")
                val nextScheduleTimeOverrideIndex = tu6.f(query, "next_schedule_time_override")
                val nextScheduleTimeOverrideGenerationIndex = tu6.f(query, "next_schedule_time_override_generation")
                val stopReasonIndex = tu6.f(query, "stop_reason")
                val traceTagIndex = tu6.f(query, "trace_tag")
                val backoffOnSystemInterruptionsIndex = tu6.f(query, "backoff_on_system_interruptions")
                val requiredNetworkTypeIndex = tu6.f(query, "required_network_type")
                val requiredNetworkRequestIndex = tu6.f(query, "required_network_request")
                val requiresChargingIndex = tu6.f(query, "requires_charging")
                val requiresDeviceIdleIndex = tu6.f(query, "requires_device_idle")
                val requiresBatteryNotLowIndex = tu6.f(query, "requires_battery_not_low")
                val requiresStorageNotLowIndex = tu6.f(query, "requires_storage_not_low")
                val triggerContentUpdateDelayIndex = tu6.f(query, "trigger_content_update_delay")
                val triggerMaxContentDelayIndex = tu6.f(query, "trigger_max_content_delay")
                val contentUriTriggersIndex = tu6.f(query, "content_uri_triggers")
                while (query.U()) {
                    val id = query.K(idIndex)
                    // Coded columns such as state, backoff_policy, out_of_quota_policy and
                    // required_network_type are read as Long and narrowed with toInt, which keeps
                    // only the low 32 bits, before they are passed to mx0 members.
                    val state = mx0.t(query.getLong(stateIndex).toInt())
                    val workerClassName = query.K(workerClassNameIndex)
                    val inputMergerClassName = query.K(inputMergerClassNameIndex)
                    val byteArray = query.getBlob(inputIndex)
                    // The input and output blobs each go through ckb.n, while
                    // required_network_request and content_uri_triggers go to mx0 members in the
                    // same way.
                    val input = ckb.n(byteArray)
                    val byteArray2 = query.getBlob(outputIndex)
                    val output = ckb.n(byteArray2)
                    val initialDelay = query.getLong(initialDelayIndex)
                    val intervalDuration = query.getLong(intervalDurationIndex)
                    val flexDuration = query.getLong(flexDurationIndex)
                    val runAttemptCount = query.getLong(runAttemptCountIndex).toInt()
                    val backoffPolicy = mx0.q(query.getLong(backoffPolicyIndex).toInt())
                    val backoffDelayDuration = query.getLong(backoffDelayDurationIndex)
                    val lastEnqueueTime = query.getLong(lastEnqueueTimeIndex)
                    val minimumRetentionDuration = query.getLong(minimumRetentionDurationIndex)
                    val scheduleRequestedAt = query.getLong(scheduleRequestedAtIndex)
                    // Flag columns become true for any non-zero number and false for 0.
                    val runInForeground = query.getLong(runInForegroundIndex).toInt() != 0
                    val outOfQuotaPolicy = mx0.s(query.getLong(outOfQuotaPolicyIndex).toInt())
                    val periodCount = query.getLong(periodCountIndex).toInt()
                    val generation = query.getLong(generationIndex).toInt()
                    val nextScheduleTimeOverride = query.getLong(nextScheduleTimeOverrideIndex)
                    val nextScheduleTimeOverrideGeneration = query.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                    val stopReason = query.getLong(stopReasonIndex).toInt()
                    // trace_tag and backoff_on_system_interruptions are the only columns checked
                    // for SQL NULL, and a NULL there gives null. Otherwise
                    // backoff_on_system_interruptions becomes a Boolean by the same non-zero rule,
                    // so a stored 2 gives true.
                    val traceTag =
                        if (query.isNull(traceTagIndex)) null else query.K(traceTagIndex)
                    val backoffOnSystemInterruptionsValue =
                        if (query.isNull(backoffOnSystemInterruptionsIndex)) null else query.getLong(
                            backoffOnSystemInterruptionsIndex
                        )
                            .toInt()
                    val backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue?.let { it != 0 }
                    val requiredNetworkType = mx0.r(query.getLong(requiredNetworkTypeIndex).toInt())
                    val byteArray3 = query.getBlob(requiredNetworkRequestIndex)
                    val requiredNetworkRequest = mx0.M(byteArray3)
                    val requiresCharging = query.getLong(requiresChargingIndex).toInt() != 0
                    val requiresDeviceIdle = query.getLong(requiresDeviceIdleIndex).toInt() != 0
                    val requiresBatteryNotLow = query.getLong(requiresBatteryNotLowIndex).toInt() != 0
                    val requiresStorageNotLow = query.getLong(requiresStorageNotLowIndex).toInt() != 0
                    val triggerContentUpdateDelay = query.getLong(triggerContentUpdateDelayIndex)
                    val triggerMaxContentDelay = query.getLong(triggerMaxContentDelayIndex)
                    val byteArray4 = query.getBlob(contentUriTriggersIndex)
                    val contentUriTriggers = mx0.b(byteArray4)
                    // The nine requirement columns are grouped into one n42, which is passed as
                    // the tenth tkb argument, and the other values keep the order they were read
                    // in. Inside n42, required_network_request comes before required_network_type,
                    // the reverse of the order they were read.
                    arrayList.add(
                        tkb(
                            id,
                            state,
                            workerClassName,
                            inputMergerClassName,
                            input,
                            output,
                            initialDelay,
                            intervalDuration,
                            flexDuration,
                            n42(
                                requiredNetworkRequest,
                                requiredNetworkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                triggerContentUpdateDelay,
                                triggerMaxContentDelay,
                                contentUriTriggers
                            ),
                            runAttemptCount,
                            backoffPolicy,
                            backoffDelayDuration,
                            lastEnqueueTime,
                            minimumRetentionDuration,
                            scheduleRequestedAt,
                            runInForeground,
                            outOfQuotaPolicy,
                            periodCount,
                            generation,
                            nextScheduleTimeOverride,
                            nextScheduleTimeOverrideGeneration,
                            stopReason,
                            traceTag,
                            backoffOnSystemInterruptions
                        )
                    )
                }
            } finally {
                // Closes query whether the loop finishes or a read, cast or constructor throws. On
                // a throw, the partly filled list is dropped and the exception propagates.
                query.close()
            }
            arrayList
        }
    }
}

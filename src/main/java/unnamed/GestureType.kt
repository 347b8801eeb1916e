/*
 * Names the two gesture kinds that trigger haptic feedback, so the collector can tell them apart.
 */
package unnamed

/**
 * A gesture that HapticFeedbackCollector answers with haptic feedback: a long press or a move of a
 * text handle (written from that collector, its only user).
 */
enum class GestureType {
    LongPress,
    HandleMove
}

package unnamed

/** How the ring home screen arranges title, ring and cups for the current window. */
enum class RingLayoutMode {
    PhoneStacked,
    PhoneLandscape,
    LargeStacked,
    LargeTwoPane,
}

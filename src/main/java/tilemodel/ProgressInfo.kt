package tilemodel

/** What the watch's hydration tile shows: two texts joined under the percentage, and the progress (0..1). */
class ProgressInfo(val leadingText: String, val trailingText: String, val progress: Float)

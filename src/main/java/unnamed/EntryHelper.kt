package unnamed

/** A section header row of the character picker's list, showing [title]. */
data class EntryHelper(val title: String) : ListEntry()

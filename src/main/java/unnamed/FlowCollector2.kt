/*
 * Relays values to collector after a filter chosen by mode: mode 0 drops SheetValue.Hidden, mode 1
 * passes on only the value inside a bi2 and throws a kg8's readException, and any other mode drops
 * null.
 */
package unnamed

import androidx.compose.material3.SheetValue

/**
 * Filters the emitted values and supplies the accepted ones to the [collector].
 */
class FlowCollector2(@JvmField val collector: qw3, @JvmField val mode: Int) : qw3 {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a SheetValue fails this cast with ClassCastException instead
                // of being skipped.
                if (value as SheetValue != SheetValue.Hidden)
                    collector.emit(value)
            }
            1 -> {
                val state = value as sz9
                when (state) {
                    is kg8 -> throw state.readException
                    is bi2 -> collector.emit(state.value)
                    is lr3, is fxa -> z40.p("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> gq4.p()
                }
            }
            else -> {
                if (value != null)
                    collector.emit(value)
            }
        }
    }

}

/*
 * Returns the shared list of raw weekday values held by Weekday.
 */
package unnamed;

import java.util.List;

public final class RawValueAccessor {
    public final List<Integer> getRawValue$app() {
        return Weekday.rawValues;
    }
}

/*
 * Reports no required converters; the returned list is always empty.
 */
package unnamed;

import java.util.List;

public final class ConverterRegistry {

    public final List<ClassInfo> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }
}

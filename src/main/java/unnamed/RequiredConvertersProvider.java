/*
 * Reports that no converters are required by returning the shared empty list.
 */
package unnamed;

import java.util.List;

public final class RequiredConvertersProvider {
    public final List<ClassInfo> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }
}

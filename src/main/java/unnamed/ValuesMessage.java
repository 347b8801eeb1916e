/*
 * Builder-side read view of a values map. The count and map getters delegate to the ValuesPayload
 * held in the inherited instance field, and the map is returned wrapped as unmodifiable. getValues
 * is the deprecated alias.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ValuesMessage extends AbstractMessageBuilder2
        implements ValuesMessageOrBuilder {
    @Override
    @Deprecated
    public Map<String, MessageValue> getValues() {
        return getValuesMap();
    }

    @Override
    public int getValuesCount() {
        return ((ValuesPayload) instance).getValuesMap().size();
    }

    @Override
    public Map<String, MessageValue> getValuesMap() {
        return Collections.unmodifiableMap(((ValuesPayload) instance).getValuesMap());
    }

    public ValuesMessage(BuilderParent parent) {
        super(parent);
    }
}

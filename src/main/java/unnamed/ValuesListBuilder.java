/*
 * Builder over a DataList message that exposes its values read-only and adds values in bulk.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValuesListBuilder extends AbstractMessageBuilder implements DataListOrBuilder {
    public final void addAllValues(ArrayList arrayList) {
        // Runs before the static add so the change applies to this builder's instance.
        copyOnWrite();
        DataList.addAllValues((DataList) this.instance, arrayList);
    }

    @Override
    public int getValuesCount() {
        return ((DataList) this.instance).getValuesCount();
    }

    @Override
    public List<DataValue> getValuesList() {
        // Wrapped as unmodifiable so callers cannot change the values list behind the builder.
        return Collections.unmodifiableList(((DataList) this.instance).getValuesList());
    }

    public ValuesListBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * A row-backed view of one data event inside a DataHolder. It reports the event type, freezes into
 * a FrozenDataEvent snapshot, and builds a DataItemRef over the same holder and row using the
 * stored event index.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class DataEventRef extends DataEventBase implements TypedDataItem {
    public final int eventIndex;

    public DataEventRef(DataHolder dataHolder, int row, int eventIndex) {
        super(dataHolder, row);
        this.eventIndex = eventIndex;
    }

    @Override
    public final Object freeze() {
        return new FrozenDataEvent(this);
    }

    @Override
    public final MediaAsset getDataItem() {
        return new DataItemRef(this.dataHolder, this.dataRow, this.eventIndex);
    }

    @Override
    public final int getType() {
        return getEventType();
    }

    public final String toString() {
        // Type 1 reads as changed, 2 as deleted, and any other value as unknown.
        String type = getEventType() == 1 ? "changed" : getEventType() == 2 ? "deleted" : "unknown";
        return StringUtils.concat("DataEventRef{ type=", type, ", dataitem=", getDataItem().toString(), " }");
    }
}

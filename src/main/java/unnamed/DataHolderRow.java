/*
 * Points at one row of a DataHolder, checking the index once at construction and caching the
 * window that holds it, so reads such as getEventType go straight to that window.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

import java.util.Arrays;

public abstract class DataHolderRow {
    public final DataHolder holder;
    public final int row;
    public final int windowIndex;

    public DataHolderRow(DataHolder dataHolder, int row) {
        RuntimeChecks.checkNotNull(dataHolder);
        this.holder = dataHolder;
        // Valid rows run from 0 to getCount() - 1, so a holder with 0 rows accepts none.
        RuntimeChecks.checkArgument(row >= 0 && row < dataHolder.getCount());
        this.row = row;
        this.windowIndex = dataHolder.getWindowIndex(row);
    }

    public final int getEventType() {
        this.holder.a0(this.row, "event_type");
        return this.holder.d[this.windowIndex].getInt(this.row, this.holder.c.getInt("event_type"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataHolderRow) {
            DataHolderRow dataHolderRow = (DataHolderRow) obj;
            // Holders are compared by reference, so the same row of two distinct holders is never
            // equal; hashCode uses the same three fields.
            if (ObjectsCheck.equal(dataHolderRow.row, this.row) && ObjectsCheck.equal(dataHolderRow.windowIndex, this.windowIndex) && dataHolderRow.holder == this.holder) {
                return true;
            }
        }
        return false;
    }

    public int getDataRow() {
        return this.row;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.row), Integer.valueOf(this.windowIndex), this.holder});
    }
}

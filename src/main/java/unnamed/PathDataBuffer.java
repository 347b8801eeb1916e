/*
 * Row buffer over a DataHolder that names "path" as its primary data marker column. Its status is
 * built once from the holder's status code, and each row and column pair is exposed as a new
 * DataEventRef over the shared holder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public final class PathDataBuffer extends GroupedRowBuffer implements StatusResult {
    public final Status status;

    public PathDataBuffer(DataHolder holder) {
        super(holder);
        status = new Status(holder.getStatusCode(), null, null, null);
    }

    @Override
    public final String getPrimaryDataMarkerColumn() {
        return "path";
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public final Object createRef(int row, int column) {
        return new DataEventRef(dataHolder, row, column);
    }
}

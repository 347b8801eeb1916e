/*
 * Takes a list of data sets, starting each minimum at Float.MAX_VALUE and each maximum at its
 * negative so that calculateBounds can only narrow them.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryListDataSet extends ChartDataBase
{
    public EntryListDataSet(final ArrayList arrayList) {
        super.yMax = -3.4028235E38f;
        super.yMin = Float.MAX_VALUE;
        super.xMax = -3.4028235E38f;
        super.xMin = Float.MAX_VALUE;
        super.leftAxisMax = -3.4028235E38f;
        super.leftAxisMin = Float.MAX_VALUE;
        super.rightAxisMax = -3.4028235E38f;
        super.rightAxisMin = Float.MAX_VALUE;
        super.dataSets = arrayList;
        this.calculateBounds();
    }
}

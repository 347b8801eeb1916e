// Stand-in for MPAndroidChart's LineData (the library is not served here): the data sets one
// LineChart draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(List<LineDataSet> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<LineDataSet>();
    }

    public LineData(LineDataSet... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public List<LineDataSet> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }

    /**
     * These bounds are recomputed on every call, while the library caches them until
     * notifyDataChanged(). With no entries, the minimum stays Float.MAX_VALUE.
     */
    public float getXMin() { float v = Float.MAX_VALUE; for (LineDataSet s : dataSets) if (s.getEntryCount() > 0) v = Math.min(v, s.getXMin()); return v; }
    public float getXMax() { float v = -Float.MAX_VALUE; for (LineDataSet s : dataSets) if (s.getEntryCount() > 0) v = Math.max(v, s.getXMax()); return v; }
    public float getYMin() { float v = Float.MAX_VALUE; for (LineDataSet s : dataSets) if (s.getEntryCount() > 0) v = Math.min(v, s.getYMin()); return v; }
    public float getYMax() { float v = -Float.MAX_VALUE; for (LineDataSet s : dataSets) if (s.getEntryCount() > 0) v = Math.max(v, s.getYMax()); return v; }
}

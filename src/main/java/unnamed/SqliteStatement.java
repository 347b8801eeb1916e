/*
 * A prepared SQL statement: bind parameters by index, step through rows, read column values,
 * reset, and close through AutoCloseable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface SqliteStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindText(int index, String value);

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int index);

    /**
     * Calls getColumnName for each index from 0 to getColumnCount() - 1. Zero columns give an
     * empty list.
     */
    default List<String> getColumnNames() {
        int columnCount = getColumnCount();
        ArrayList<String> arrayList = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            arrayList.add(getColumnName(i));
        }
        return arrayList;
    }

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    void reset();

    boolean step();
}

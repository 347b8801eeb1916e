/*
 * Interface for writing named fields one at a time, with overloads for double, int, long, object
 * and boolean values. Each call returns a FieldWriter, so calls can be chained, and each may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
    public FieldWriter add(FieldKey field, double value) throws IOException;

    public FieldWriter add(FieldKey field, int value) throws IOException;

    public FieldWriter add(FieldKey field, long value) throws IOException;

    public FieldWriter add(FieldKey field, Object value) throws IOException;

    public FieldWriter add(FieldKey field, boolean value) throws IOException;
}

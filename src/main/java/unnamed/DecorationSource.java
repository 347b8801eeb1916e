/*
 * Combines RecordMarker with Function1 under one type and adds no members.
 */
package unnamed;

public interface DecorationSource extends RecordMarker, Function1 {
}

/*
 * Declares a marker interface that extends vh5 and adds no members of its own.
 */
package unnamed;

public interface RecordMarker extends vh5 {
}

/*
 * Two-way ordering choice: ascending or descending.
 */
package unnamed;

public enum SortOrder {
    ASCENDING,
    DESCENDING
}

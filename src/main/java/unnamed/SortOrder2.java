/*
 * Two sort directions; ASCENDING has ordinal 0 and DESCENDING has ordinal 1.
 */
package unnamed;

public enum SortOrder2 {

    ASCENDING,

    DESCENDING,
}

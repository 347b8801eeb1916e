/*
 * A final concrete BaseEntry that adds no members of its own.
 */
package unnamed;

public final class DefaultEntry extends BaseEntry {
}

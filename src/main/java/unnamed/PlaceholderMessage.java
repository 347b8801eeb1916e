/*
 * A final subclass of SharedUtils that adds no members of its own.
 */
package unnamed;

public final class PlaceholderMessage extends SharedUtils {}

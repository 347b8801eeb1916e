/*
 * A final raw HashMap subclass that adds no members.
 */
package unnamed;

import java.util.HashMap;

public final class SimpleHashMap extends HashMap {}

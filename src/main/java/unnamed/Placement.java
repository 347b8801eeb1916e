/*
 * Five placement states from NONE to DONE, with an EnumEntries list built once from values() in
 * declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Placement {
	NONE,
	LEFT_TOP,
	RIGHT_CENTER,
	ABOVE_GOAL,
	DONE;

	private static final EnumEntries<Placement> ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<Placement> getEntries() {
		return ENTRIES;
	}
}

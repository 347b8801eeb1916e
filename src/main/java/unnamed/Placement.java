package unnamed;

public enum Placement {
	NONE,
	LEFT_TOP,
	RIGHT_CENTER,
	ABOVE_GOAL,
	DONE;

	/**
	 * Built once from values(), in declaration order.
	 */
	private static final ValueListView ENTRIES = EnumEntriesFactory.of(values());

	public static ValueListView getEntries() {
		return ENTRIES;
	}
}

package unnamed;

import java.io.Serializable;

/**
 * A map entry that is not linked to a map and is immutable.
 */
public final class ImmutableEntry extends AbstractMapEntry implements Serializable {
	public final Object key;
	public final Object value;

	private static final long serialVersionUID = 0L;

	@Override
	public final Object getKey() {
		return this.key;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	/**
	 * Always throws, since the entry is immutable.
	 */
	@Override
	public final Object setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Key and value may be null and are stored as given.
	 */
	public ImmutableEntry(Object key, Object value) {
		super(0);
		this.key = key;
		this.value = value;
	}
}

/*
 * Serves as a read-only entry-set view over the map d and reports f as its size. Membership is
 * checked by looking the entry's key up in d, and iteration goes to b(), which is not defined
 * here.
 */
package unnamed;

import java.util.Map;

public final class jl8 extends z05 {
	public final transient v05 d;
	public final transient Object[] e;
	public final transient int f;

	public jl8(v05 map, Object[] source, int count) {
		this.d = map;
		this.e = source;
		this.f = count;
	}

	@Override
	public final int c(int offset, Object[] objects) {
		return this.b().c(offset, objects);
	}

	@Override
	public final boolean contains(Object object) {
		if (object instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry)object;
			Object key = entry.getKey();
			Object value = entry.getValue();
			// An entry with a null value is never reported as contained, even when d maps its key
			// to null.
			return value != null && value.equals(this.d.get(key));
		}
		return false;
	}

	@Override
	public final boolean h() {
		return true;
	}

	@Override
	public final ny0 i_2() {
		return this.b().listIterator(0);
	}

	@Override
	public final r05 n() {
		return new il8(this);
	}

	@Override
	public final int size() {
		return this.f;
	}

	@Override
	public Object writeReplace() {
		return super.writeReplace();
	}
}

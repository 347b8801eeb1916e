/*
 * Edits and reads a ValuePoint held in the inherited instance field. Each setter calls copyOnWrite
 * first and then changes instance, while each getter reads instance directly without that call.
 * Map getters return a read-only view, so entries change only through putValue.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ValuesBuilder extends AbstractMessageBuilder2 implements ValuesInfoOrBuilder {
	public final void putValue(Value value, String str) {
		copyOnWrite();
		// Takes the value before the key, unlike Map.put.
		ValuePoint.mutableValues((ValuePoint) instance).put(str, value);
	}

	public final void setInstantTimeMillis(long j) {
		copyOnWrite();
		ValuePoint.setInstantTimeMillisInternal((ValuePoint) instance, j);
	}

	@Override // unnamed.ValuesInfoOrBuilder
	public long getInstantTimeMillis() {
		return ((ValuePoint) instance).getInstantTimeMillis();
	}

	@Override // unnamed.ValuesInfoOrBuilder
	@Deprecated
	public Map<String, Value> getValues() {
		return getValuesMap();
	}

	@Override // unnamed.ValuesInfoOrBuilder
	public int getValuesCount() {
		return ((ValuePoint) instance).getValuesMap().size();
	}

	@Override // unnamed.ValuesInfoOrBuilder
	public Map<String, Value> getValuesMap() {
		return Collections.unmodifiableMap(((ValuePoint) instance).getValuesMap());
	}

	public ValuesBuilder(BuilderParent parent) {
		super(parent);
	}
}

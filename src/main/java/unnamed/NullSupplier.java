package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A supplier that provides no values, only null.
 */
public final class NullSupplier implements Function0 {
	/**
	 * This is one shared stateless instance, and every call returns null.
	 */
	public static final NullSupplier INSTANCE = new NullSupplier();


	@Override
	public final Object invoke() {
		return null;
	}
}

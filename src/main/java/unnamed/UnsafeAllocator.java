/*
 * Class initialization tries three reflective instance-creation routes in order and stores the
 * first that resolves in INSTANCE. Each route is tried only if the previous one threw, so the
 * choice depends on which internal classes and methods the runtime exposes. FallbackAllocator is
 * used when all three fail.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates new instances of a type while bypassing its constructor, field initializers, and
 * initializer blocks.
 */
public abstract class UnsafeAllocator {
	/**
	 * Implementations may throw the checked exceptions of the underlying reflective call.
	 */
	public abstract Object allocate(Class<?> cls) throws IllegalAccessException, InvocationTargetException;

	public static final UnsafeAllocator INSTANCE;
	static {
		UnsafeAllocator allocator;
		// try sun.misc.Unsafe.allocateInstance
		try {
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			// theUnsafe is a private static field, so it is made accessible and read with a null
			// receiver.
			Field f = unsafeClass.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			final Object unsafe = f.get(null);
			final Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
			allocator = new MethodInstanceCreator(allocateInstance, unsafe);
		} catch (Exception e) {
			// try ObjectStreamClass.newInstance with the constructor id of Object
			try {
				Method getConstructorId = ObjectStreamClass.class
						.getDeclaredMethod("getConstructorId", Class.class);
				getConstructorId.setAccessible(true);
				// The constructor id is looked up for Object.class and is passed to
				// ReflectiveUnsafeAllocator together with newInstance.
				final int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
				final Method newInstance = ObjectStreamClass.class
						.getDeclaredMethod("newInstance", Class.class, int.class);
				newInstance.setAccessible(true);
				allocator = new ReflectiveUnsafeAllocator(constructorId, newInstance);
			} catch (Exception ex) {
				// try ObjectInputStream.newInstance
				try {
					// This route is reached only after both the Unsafe route and the
					// ObjectStreamClass route have thrown.
					Method newInstance = ObjectInputStream.class.getDeclaredMethod(
							"newInstance", Class.class, Class.class);
					newInstance.setAccessible(true);
					allocator = new ObjectInputAllocator(newInstance);
				} catch (Exception ex1) {
					// Reached when every reflective route has thrown, so INSTANCE is never left
					// unassigned.
					allocator = new FallbackAllocator();
				}
			}
		}

		INSTANCE = allocator;
	}
}

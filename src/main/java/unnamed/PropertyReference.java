/*
 * An abstract property reference built from a receiver, owner class, name, signature and flags.
 * computeReflected returns the reference itself, and both getter accessors return null.
 */
package unnamed;

public abstract class PropertyReference extends PropertyReferenceBase implements ReflectedProperty {
    @Override
    public RecordMarker getGetter() {
        ((PropertyReference) (ReflectedProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public final ReflectFunction computeReflected() {
        ReflectionRegistry.factory.getClass();
        return this;
    }

    @Override
    public PropertyGetter getGetter_2() {
        getGetter();
        return null;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((PropertyReferenceImpl) this).getGetter();
        throw null;
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}

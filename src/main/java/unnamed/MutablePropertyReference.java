package unnamed;

/**
 * Writable property reference: get and set come from subclasses, and the delegate goes through the
 * reflected object.
 */
public abstract class MutablePropertyReference extends PropertyReference2 implements MutableProperty {

    public MutablePropertyReference(Object receiver, Class<? extends Object> windowOwner, String name, String signature, int i) {
        super(receiver, windowOwner, name, signature, i);
    }

    @Override
    public PropertyGetter getGetter_2() {
        getGetter();
        return null;
    }

    @Override
    public PropertySetter getSetter() {
        getSetter_2();
        return null;
    }

    @Override
    public ClassReference computeReflected() {
        // Touches the reflection factory so a missing one fails here.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public abstract Object get();

    @Override
    public Object getDelegate() {
        // The cast throws ClassCastException unless getReflected returns a MutableProperty.
        return ((MutableProperty) getReflected()).getDelegate();
    }

    @Override
    public HealthCheckAction getGetter() {
        ((MutableProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public MutablePropertySetter getSetter_2() {
        ((MutableProperty) getReflected()).getSetter_2();
        return null;
    }

    @Override
    public Object invoke() {
        // Invoking the reference with no arguments reads the current value.
        return get();
    }

    @Override
    public abstract void set(Object obj);
}

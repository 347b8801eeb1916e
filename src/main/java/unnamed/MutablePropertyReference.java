/*
 * Abstract base for a property reference that can be read and written. Subclasses supply get and
 * set, and invoke simply calls get. The delegate, getter and setter come from getReflected, cast
 * to MutableProperty, and the typed accessors narrow those results with further casts that throw
 * ClassCastException on other types.
 */
package unnamed;

public abstract class MutablePropertyReference extends PropertyReference2 implements MutableProperty {

    public MutablePropertyReference(Object receiver, Class<? extends Object> windowOwner, String name, String signature, int i) {
        super(receiver, windowOwner, name, signature, i);
    }

    @Override
    public PropertyGetter getGetter_2() {
        return (PropertyGetter) getGetter();
    }

    @Override
    public PropertySetter getSetter() {
        // Goes through getSetter_2, which asks the reflected object, then casts that result again
        // to PropertySetter.
        return (PropertySetter) getSetter_2();
    }

    @Override
    public ClassReference computeReflected() {
        // Touches the reflection factory so a missing one fails here.
        ReflectionSupport.factory.getClass();
        // Hands back this same object as the reflected form.
        return this;
    }

    @Override
    public abstract Object get();

    @Override
    public Object getDelegate() {
        return ((MutableProperty) getReflected()).getDelegate();
    }

    @Override
    public HealthCheckAction getGetter() {
        return (HealthCheckAction) ((MutableProperty) getReflected()).getGetter();
    }

    @Override
    public MutablePropertySetter getSetter_2() {
        return (MutablePropertySetter) ((MutableProperty) getReflected()).getSetter_2();
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public abstract void set(Object obj);
}

/*
 * A property reference that is its own reflected form: computeReflected returns this, invoke
 * forwards to get, and getDelegate asks the reflected object. The getter and setter accessors call
 * getGetter or getPropertySetter on themselves or on the reflected object, discard the result and
 * return null.
 */
package unnamed;

public abstract class PropertyReferenceImpl extends MutablePropertyReferenceBase implements PropertyDescriptorInfo {
    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final ReflectFunction computeReflected() {
        return this;
    }

    @Override
    public RecordMarker getRecordMarkerGetter() {
        getGetter();
        return null;
    }

    @Override
    public Setter getSetter() {
        getPropertySetter();
        return null;
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((PropertyDescriptorInfo) getReflected()).getDelegate(receiver);
    }

    @Override
    public DecorationSource getGetter() {
        ((PropertyDescriptorInfo) getReflected()).getGetter();
        return null;
    }

    @Override
    public PropertySetter getPropertySetter() {
        ((PropertyDescriptorInfo) getReflected()).getPropertySetter();
        return null;
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }
}

/*
 * Read-write property interface that narrows the inherited accessor and metadata methods to
 * concrete return types. For writing the value, it adds set(Object) and getSetterBase alongside
 * getSetter.
 */
package unnamed;

import java.util.List;

public interface MutableProperty extends KPropertyBase, KCallableBase {
    @Override
    Object get();

    @Override
    List getAnnotations();

    @Override
    Object getDelegate();

    @Override
    RecordMarker getGetterBase();

    @Override
    HealthCheckAction getGetter();

    @Override
    String getName();

    @Override
    List getParameters();

    @Override
    ExtendedListener getReturnType();

    @Override
    Setter getSetter();

    PropertySetter getSetterBase();

    @Override
    List getTypeParameters();

    @Override
    VisibilityLevel getVisibility();

    void set(Object value);
}

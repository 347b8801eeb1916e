/*
 * Reflective view of a property. It redeclares the ReflectFunction members and adds a getter plus
 * const and lateinit flags.
 */
package unnamed;

import java.util.List;

public interface PropertyDescriptor extends ReflectFunction {
    @Override
    List getAnnotations();

    RecordMarker getGetter();

    @Override
    String getName();

    @Override
    List getParameters();

    @Override
    ExtendedListener getReturnType();

    @Override
    List getTypeParameters();

    @Override
    VisibilityLevel getVisibility();

    boolean isConst();

    boolean isLateinit();
}

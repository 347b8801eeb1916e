/*
 * Reflective view of a callable that can be invoked with positional arguments or a parameter map.
 * It exposes its name, parameters, return type, type parameters, visibility and modifier flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectFunction extends ReflectCallable {
    Object call(Object... objArr);

    Object callBy(Map map);

    @Override
    List getAnnotations();

    String getName();

    List<Object> getParameters();

    ExtendedListener getReturnType();

    List<Object> getTypeParameters();

    VisibilityLevel getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}

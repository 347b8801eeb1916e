/*
 * Declares a description of a class: its names, visibility, constructors, members, nested and
 * sealed subclasses, supertypes, type parameters, annotations and object instance.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ClassInfo extends ReflectAnnotated, ReflectCallable {
    @Override
    List getAnnotations();

    Collection<ReflectConstructor> getConstructors();

    Collection<ClassInfo> getNestedClasses();

    Object getObjectInstance();

    String getQualifiedName();

    List<ClassInfo> getSealedSubclasses();

    String getSimpleName();

    List<ExtendedListener> getSupertypes();

    List<Object> getTypeParameters();

    VisibilityLevel getVisibility();

    @Override
    Collection<ReflectFunction> getMembers();
}

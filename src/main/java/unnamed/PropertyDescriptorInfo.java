/*
 * Joins ReadOnlyPropertyInfo and KCallableBase into one interface, redeclaring their accessors
 * with these return types and adding getSetter_2, the one member that overrides nothing.
 */
package unnamed;

import java.util.List;

public interface PropertyDescriptorInfo extends ReadOnlyPropertyInfo, KCallableBase {
   @Override
   List getAnnotations();

   @Override
   RecordMarker getGetter_2();

   @Override
   DecorationSource getGetter();

   @Override
   String getName();

   @Override
   List getParameters();

   @Override
   ExtendedListener getReturnType();

   @Override
   MutableSetter getSetter();

   PropertySetter getSetter_2();

   @Override
   List getTypeParameters();

   @Override
   VisibilityLevel getVisibility();
}

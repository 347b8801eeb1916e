/*
 * Keyed holder for a constraint widget: it stores and returns the widget and its key, exposes a
 * ConstraintApplier facade, and declares apply.
 */
package unnamed;

public interface WidgetReference
{
    void apply();
    
    ConstraintWidgetRef getConstraintWidget();
    
    void setConstraintWidget(final ConstraintWidgetRef p0);
    
    void setKey(final Object p0);
    
    ConstraintApplier getFacade();
    
    Object getKey();
}

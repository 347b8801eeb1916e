/*
 * Function object bound to a receiver whose invoke picks a branch by kind. The constructor always
 * sets kind to 2, so invoke always casts the argument to Throwable, passes it to the receiver's h
 * method as a de5, and returns UnitSingleton.INSTANCE. The other branches would forward a Set to
 * getGrantedPermissionsAsync, wrap a number in a VolumeValue, or convert a number through ee6.a.
 */
package unnamed;

import java.util.Set;

public final class ReceiverCallAdapter extends BoundFunctionReference implements c44 {
    public final int kind;

    /**
     * All six arguments pass unchanged to BoundFunctionReference; kind stays 2 whatever they are.
     */
    public ReceiverCallAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object arg) {
        int ordinal = this.kind;
        switch (ordinal) {
            case 0: {
                // Each branch casts arg to its expected type and throws ClassCastException on
                // anything else.
                Set set = (Set) arg;
                set.getClass();
                Object target = this.receiver;
                return ((GrantedPermissionsProvider) target).getGrantedPermissionsAsync(set);
            }
            case 1: {
                // Any Number is widened through doubleValue, so an Integer 3 arrives as 3.0.
                double doubleValue = ((Number) arg).doubleValue();
                Object target = this.receiver;
                ((VolumeConverter) target).getClass();
                return new VolumeValue(doubleValue);
            }
            case 2: {
                Throwable error = (Throwable) arg;
                Object target = this.receiver;
                ((de5) target).h(error);
                return UnitSingleton.INSTANCE;
            }
            case 3: {
                double doubleValue = ((Number) arg).doubleValue();
                Object target = this.receiver;
                ((ee6) target).getClass();
                return ee6.a(doubleValue);
            }
            case 4: {
                double doubleValue = ((Number) arg).doubleValue();
                Object target = this.receiver;
                ((ee6) target).getClass();
                return ee6.a(doubleValue);
            }
            default: {
                double doubleValue = ((Number) arg).doubleValue();
                Object target = this.receiver;
                ((ee6) target).getClass();
                return ee6.a(doubleValue);
            }
        }
    }
}

/*
 * Supplies one of three values on request, chosen by classId. For 0 and 1, target is a LocalStore
 * and the method returns the current user's index manager or local documents. For any other
 * classId, target is a Class, and the method returns a ConfigurableFactory built through that
 * class's public no-argument constructor.
 */
package unnamed;

import com.google.firebase.firestore.local.LocalStore;

public final class ServiceSupplier implements ValueSupplier {
    public final int classId;
    public final Object target;

    public ServiceSupplier(Object obj, int classId) {
        this.classId = classId;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int classId = this.classId;
        Object obj = this.target;
        switch (classId) {
            case 0:
                return ((LocalStore) obj).getIndexManagerForCurrentUser();
            case 1:
                return ((LocalStore) obj).getLocalDocumentsForCurrentUser();
            default:
                try {
                    return (ConfigurableFactory) ((Class) obj).getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    // Any reflection failure goes to throwIllegalStateCause; the null return is
                    // reached only if that call returns.
                    KindedDispatcher.throwIllegalStateCause(e);
                    return null;
                }
        }
    }
}

/*
 * Property reference whose value is the simple class name of its bound receiver, such as "String"
 * for a string receiver.
 */
package unnamed;

public final class ReceiverClassNameGetter extends ReceiverPropertyReference {
    @Override // unnamed.ReceiverPropertyReference
    public Object get() {
        return this.receiver.getClass().getSimpleName();
    }

    public ReceiverClassNameGetter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}

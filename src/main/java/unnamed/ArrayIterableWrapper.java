/*
 * Turns one of several backing objects into an Iterable. classId decides how val$items is cast and
 * which iterator is built. If the classId does not match the stored object, iterator() throws
 * ClassCastException; construction does not fail.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterableWrapper implements Iterable, KMappedCollection {
    public final Object val$items;
    public final int classId;

    public ArrayIterableWrapper(Object obj, int i) {
        this.classId = i;
        this.val$items = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.classId;
        Object obj = this.val$items;
        switch (i) {
            case 0:
                Object[] objArr = (Object[]) obj;
                // getClass() acts as a null check: a null array throws NullPointerException here.
                objArr.getClass();
                return new ObjectArrayIterator(objArr);
            case 1:
                int[] iArr = (int[]) obj;
                iArr.getClass();
                return new IntArrayIterator(iArr);
            case 2:
                long[] jArr = (long[]) obj;
                jArr.getClass();
                return new LongArrayIterator(jArr);
            case 3:
                float[] fArr = (float[]) obj;
                fArr.getClass();
                return new UIntArrayIterator(fArr);
            case 4:
                double[] dArr = (double[]) obj;
                dArr.getClass();
                return new UIntArrayIterator(dArr);
            case 5:
                // Converts the holder's values array to a list first, then iterates that list.
                return new UIntArrayIterator(TaskExecutor2.asList((Object[]) ((ArrayHolder) obj).values));
            case 6:
                BaseMessageList baseMessageList = (BaseMessageList) obj;
                return new MessageListIterator(baseMessageList);
            // Any classId above 6, or any negative value, treats the object as an
            // EnumDescriptorImpl.
            default:
                return new UIntArrayIterator((EnumDescriptorImpl) obj);
        }
    }
}

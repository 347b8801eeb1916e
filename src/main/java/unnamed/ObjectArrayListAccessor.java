/*
 * Serializer helper for object arrays. It builds values in an ArrayList and converts them into an
 * array typed to the element class. Existing arrays are read through their length and an iterator.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ObjectArrayListAccessor extends ArrayAccessorBase {
    public final ClassInfo elementType;
    public final ArraySerialDescriptor arrayDescriptor;

    public ObjectArrayListAccessor(ClassInfo elementType, HasDescriptor elementSerializer) {
        super(elementSerializer);
        this.elementType = elementType;
        Objects.requireNonNull(elementSerializer);
        // The descriptor wraps the element serializer's descriptor, so it describes an array of
        // that element type.
        this.arrayDescriptor = new ArraySerialDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()));
    }

    @Override
    public final Object toTypedArray(Object list) {
        ArrayList arrayList = (ArrayList) list;
        Objects.requireNonNull(arrayList);
        // The array is created with the exact list size, so toArray fills it in place. For
        // example, three strings with a String element type yield a String[3], not an Object[].
        Object array = Array.newInstance(MediaUtils.getJavaClass(this.elementType), arrayList.size());
        Objects.requireNonNull(array);
        Object[] result = arrayList.toArray((Object[]) array);
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final void insertAt(int index, Object list, Object element) {
        ArrayList arrayList = (ArrayList) list;
        Objects.requireNonNull(arrayList);
        // add(index, element) shifts later elements right, and it throws IndexOutOfBoundsException
        // when the index is negative or larger than the list size.
        arrayList.add(index, element);
    }

    @Override
    public final Object newList() {
        return new ArrayList<>();
    }

    /**
     * Reads the list being built, whereas lengthOf below reads a finished array.
     */
    @Override
    public final int sizeOf(Object list) {
        ArrayList arrayList = (ArrayList) list;
        Objects.requireNonNull(arrayList);
        return arrayList.size();
    }

    @Override
    public Descriptor getDescriptor() {
        return this.arrayDescriptor;
    }

    @Override
    public final Iterator iteratorOf(Object arr) {
        Object[] array = (Object[]) arr;
        Objects.requireNonNull(array);
        return new ArrayIterator(array);
    }

    @Override
    public final int lengthOf(Object arr) {
        Object[] array = (Object[]) arr;
        Objects.requireNonNull(array);
        return array.length;
    }

    @Override
    public final Object finishBuild(Object list) {
        throw null;
    }
}

/*
 * A read-only Collection over an int array whose elements are compared and iterated as UInt
 * values. Every mutating method throws UnsupportedOperationException. Lookups match a UInt's data
 * against the array through ArraySearch.indexOf. Iteration and array conversion delegate to
 * UIntArrayIterator and CollectionToArray.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, KMappedMarker {
   /**
    * The array is kept as given, so writes made to it elsewhere show through this collection.
    */
   public final int[] storage;

   public UIntArrayCollection(int[] storage) {
      this.storage = storage;
   }

   public static void getStorage$annotations() {
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Any element that is not a UInt, null included, gives false.
      if (!(element instanceof UInt)) {
         return false;
      }
      return ArraySearch.indexOf(((UInt) element).data, this.storage) >= 0;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      // An empty argument gives true. Otherwise each element must be a UInt present in storage,
      // and the first one that fails returns false; for example, a UInt 3 followed by the String
      // "x" returns false at "x".
      if (!elements.isEmpty()) {
         for (Object element : elements) {
            if (element instanceof UInt && ArraySearch.indexOf(((UInt) element).data, this.storage) >= 0) {
               continue;
            }
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof UIntArrayCollection) {
         int[] otherStorage = ((UIntArrayCollection) other).storage;
         if (this.storage.equals(otherStorage)) {
            return true;
         }
      }
      return false;
   }

   public int getSize() {
      return this.storage.length;
   }

   @Override
   public final int hashCode() {
      // The hash depends on the array's contents.
      return Arrays.hashCode(this.storage);
   }

   @Override
   public final boolean isEmpty() {
      return this.storage.length == 0;
   }

   @Override
   public final Iterator iterator() {
      return new UIntArrayIterator(this.storage, 5);
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object[] toArray() {
      return CollectionToArray.toArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return CollectionToArray.toArray(this, array);
   }

   @Override
   public final String toString() {
      // Storage {1, 2} prints as "UIntArray(storage=[1, 2])". Values are printed as signed ints,
      // so -1 prints as -1.
      return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
   }

   @Override
   public final int size() {
      return this.getSize();
   }
}

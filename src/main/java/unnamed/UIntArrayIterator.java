/*
 * Read-only iterator whose kind picks the source and element type. Kinds 0 and 1 walk double and
 * float arrays, 2 wraps an iterator and pairs each element with its position, 3 walks an element
 * stack from the bottom up, 4 to 7 wrap byte, int, long and short arrays in unsigned wrappers, and
 * other kinds walk a ViewGroup's children. index is the shared cursor, and only the ViewGroup kind
 * supports remove.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class UIntArrayIterator implements Iterator, KMappedMarker {
  /**
   * For arrays and views this is the next position. For kind 2 it counts elements already
   * returned, and for kind 3 it counts elements still left.
   */
  public int index;
  
  public final Object source;
  
  public UIntArrayIterator(float[] source) {
    this.kind = 1;
    this.source = source;
  }
  
  public UIntArrayIterator(double[] source) {
    this.kind = 0;
    this.source = source;
  }
  
  public UIntArrayIterator(Iterator source) {
    this.kind = 2;
    this.source = source;
  }
  
  public final int kind;
  
  @Override
  public final boolean hasNext() {
    switch (kind) {
      case 0:
        return index < ((double[]) source).length;
      case 1:
        return index < ((float[]) source).length;
      case 2:
        return ((Iterator) source).hasNext();
      case 3:
        // Kind 3 counts down, so it is done when no elements remain.
        return index > 0;
      case 4:
        return index < ((byte[]) source).length;
      case 5:
        return index < ((int[]) source).length;
      case 6:
        return index < ((long[]) source).length;
      case 7:
        return index < ((short[]) source).length;
      default:
        return index < ((ViewGroup) source).getChildCount();
    }
  }
  
  /**
   * Starts index at the element count. With 3 elements, next returns positions 0, 1 and 2 while
   * index falls from 3 to 0.
   */
  public UIntArrayIterator(ElementStack stack) {
    this.kind = 3;
    this.source = stack;
    this.index = stack.getElementsCount();
  }
  
  @Override
  public final Object next() {
    Object result = null;
    switch (kind) {
      case 0: {
        double value;
        try {
          // index++ runs before the bounds check fails, so the catch steps it back and index stays
          // at the array length.
          value = ((double[]) source)[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
          index--;
          Assertions.noSuchElement(e.getMessage());
          return result;
        }
        result = value;
        return result;
      }
      case 1: {
        float value;
        try {
          value = ((float[]) source)[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
          index--;
          Assertions.noSuchElement(e.getMessage());
          return result;
        }
        result = value;
        return result;
      }
      case 2: {
        int position = index;
        index = position + 1;
        // Guards against the position wrapping past Integer.MAX_VALUE after that many elements.
        if (position < 0) {
          IndexUtils.throwIndexOverflow();
          throw null;
        }
        Object element = ((Iterator) source).next();
        return new IndexedValue(position, element);
      }
      case 3: {
        ElementStack stack = (ElementStack) source;
        // Position is count minus remaining, so the first call reads element 0, then 1, and so on.
        int position = stack.getElementsCount() - index--;
        return stack.elements[position];
      }
      case 4: {
        int position = index;
        byte[] bytes = (byte[]) source;
        // The bounds check comes before the increment, so a failed call leaves index unchanged.
        // The raw bits go to the wrapper as they are: byte -1 is passed unchanged to UByte.
        if (position < bytes.length) {
          index = position + 1;
          byte value = bytes[position];
          result = new UByte(value);
        } else {
          Assertions.noSuchElement(String.valueOf(position));
        }
        return result;
      }
      case 5: {
        int position = index;
        int[] ints = (int[]) source;
        if (position < ints.length) {
          index = position + 1;
          int value = ints[position];
          result = new UInt(value);
        } else {
          Assertions.noSuchElement(String.valueOf(position));
        }
        return result;
      }
      case 6: {
        int position = index;
        long[] longs = (long[]) source;
        if (position < longs.length) {
          index = position + 1;
          long value = longs[position];
          result = new UnsignedLong(value);
        } else {
          Assertions.noSuchElement(String.valueOf(position));
        }
        return result;
      }
      case 7: {
        int position = index;
        short[] shorts = (short[]) source;
        if (position < shorts.length) {
          index = position + 1;
          short value = shorts[position];
          result = new UShort(value);
        } else {
          Assertions.noSuchElement(String.valueOf(position));
        }
        return result;
      }
      default: {
        // getChildAt returns null past the last child, which becomes IndexOutOfBoundsException.
        // index has already moved forward by then.
        View childAt = ((ViewGroup) source).getChildAt(index++);
        if (childAt == null) {
          throw new IndexOutOfBoundsException();
        }
        return childAt;
      }
    }
  }
  
  @Override
  public final void remove() {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 2:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 3:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 4:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 5:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 6:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 7:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
        ((ViewGroup) source).removeViewAt(--index);
        return;
    }
  }
  
  /**
   * Used for kinds 4 to 7 and views. index starts at 0, and the source must match the kind or the
   * first hasNext or next throws ClassCastException.
   */
  public UIntArrayIterator(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }
}

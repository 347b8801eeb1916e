/*
 * Serves several unrelated roles chosen by kind, with data and size reinterpreted by each. In the
 * range role (kind 2) it builds lists of inclusive int pairs: addRange merges with recent pairs,
 * compact sorts and coalesces them, addInverted emits complements up to 0x10FFFF, and
 * addWithCaseFolding expands code points through ObjectsCheck.otherCase. Other constructors set it
 * up as a growable long or char buffer, a brand list holder, a bottom sheet click listener, a JSON
 * writer for a code and a map, a variable-length integer reader or a SignMode holder for freeze.
 * Each method casts data to the type its role expects.
 */
package unnamed;

import android.util.JsonWriter;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class RangeListBuilder implements ViewEventListener, QuirkMarker, JsonWritable {
    /**
     * Role selector read by toString (2 ranges, 3 chars, 8 brands, otherwise the default string);
     * several constructors also branch on it.
     */
    public final int kind;
    /**
     * Role-dependent storage cast on each use, so calling a method from another role throws
     * ClassCastException.
     */
    public Object data;
    /**
     * Used slot count for the array roles; otherwise the major brand, the JSON code or the target
     * sheet state.
     */
    public int size;

    public RangeListBuilder(int size, int i, Object data) {
        kind = i;
        this.size = size;
        this.data = data;
    }

    /**
     * The given array is kept, not copied, and counted as full, so later addRange calls write into
     * it or replace it.
     */
    public RangeListBuilder(int[] rangeList) {
        kind = 2;
        data = rangeList;
        size = rangeList.length;
    }

    /**
     * Leaves data null and size 0; createDefault fills data afterwards.
     */
    public RangeListBuilder(int i, char c) {
        kind = i;
    }

    /**
     * Kind 9 keeps size and an empty map for writeJson; any other kind gets a long array of that
     * capacity with size still 0.
     */
    public RangeListBuilder(int size, int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.size = size;
                this.data = new HashMap();
                return;
            default:
                this.data = new long[size];
                return;
        }
    }

    /**
     * Kind 8: size holds the major brand and data a copy of the compatible brands, with null or
     * empty input mapping to BrandList.EMPTY.
     */
    public RangeListBuilder(int majorBrand, int[] compatibleBrands) {
        this.kind = 8;
        this.size = majorBrand;
        BrandList brands;
        if (compatibleBrands != null) {
            BrandList brandlist = BrandList.EMPTY;
            if (compatibleBrands.length == 0) {
                brands = BrandList.EMPTY;
            } else {
                brands = new BrandList(Arrays.copyOf(compatibleBrands, compatibleBrands.length));
            }
        } else {
            brands = BrandList.EMPTY;
        }
        this.data = brands;
    }

    /**
     * Kind 1: a click moves the sheet to state i through onEvent.
     */
    public RangeListBuilder(BottomSheetBehavior bottomSheetBehavior, int i) {
        kind = 1;
        data = bottomSheetBehavior;
        size = i;
    }

    /**
     * Kind 7 gets BitReader2(8) as scratch for readVarLong. addSet builds kind 2 through the
     * default branch, so ExpressionParser.DEFAULT is the starting array that addRange casts to
     * int[].
     */
    public RangeListBuilder(int i, byte b) {
        this.kind = i;
        switch (i) {
            case 6:
                this.size = 255;
                this.data = null;
                return;
            case 7:
                this.data = new BitReader2(8);
                return;
            default:
                this.data = ExpressionParser.DEFAULT;
                this.size = 0;
                return;
        }
    }

    /**
     * A kind 0 builder whose data is SignMode.DEFAULT, the shape freeze expects.
     */
    public static RangeListBuilder createDefault() {
        RangeListBuilder rangeListBuilder = new RangeListBuilder(0, (char) 0);
        rangeListBuilder.data = SignMode.DEFAULT;
        return rangeListBuilder;
    }

    // Quicksort over (lo, hi) pairs: ascending by lo, then descending by hi.
    public static void sortRanges(int[] rangeList, int startIndex, int endIndex) {
        // endIndex is the lo slot of the last pair, and the midpoint is rounded down to even so
        // the pivot is a whole pair; for 0 and 6 it is 2.
        int middle = (startIndex + endIndex) / 2 & ~1;
        int pivotLo = rangeList[middle];
        int pivotHi = rangeList[middle + 1];
        int i = startIndex;
        int j = endIndex;
        while (i <= j) {
            for (; i < endIndex; i += 2) {
                // Pairs compare by lo, then by hi reversed, so the longer of two ranges with equal
                // lo sorts first.
                int cmp = rangeList[i] - pivotLo;
                if (cmp == 0) cmp = pivotHi - rangeList[i + 1];
                if (cmp >= 0) break;
            }
            for (; j > startIndex; j -= 2) {
                int cmp = rangeList[j] - pivotLo;
                if (cmp == 0) cmp = pivotHi - rangeList[j + 1];
                if (cmp <= 0) break;
            }
            if (i <= j) {
                if (i != j) {
                    int temp = rangeList[i];
                    rangeList[i] = rangeList[j];
                    rangeList[j] = temp;
                    int temp2 = rangeList[i + 1];
                    rangeList[i + 1] = rangeList[j + 1];
                    rangeList[j + 1] = temp2;
                }
                i += 2;
                j -= 2;
            }
        }
        // i and j have crossed here; each side is sorted again only when it still holds more than
        // one pair.
        if (startIndex < j) {
            sortRanges(rangeList, startIndex, j);
        }
        if (i < endIndex) {
            sortRanges(rangeList, i, endIndex);
        }
    }

    /**
     * Doubles the array when it is full, e.g. length 4 becomes 8, before storing at index size.
     */
    public void appendLong(long j) {
        int i = this.size;
        if (i == ((long[]) this.data).length) {
            this.data = Arrays.copyOf((long[]) this.data, i * 2);
        }
        ((long[]) this.data)[this.size++] = j;
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        int errorCode = size;
        Map extras = (Map) data;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(errorCode);
        jsonWriter.endObject();
        JsonMapWriter.writeMap(jsonWriter, extras);
        jsonWriter.endObject();
    }

    /**
     * Grows to the larger of double the length and the needed size: length 4, size 3 and 6 values
     * need 9, which beats 8, so 9.
     */
    public void appendAll(long[] values) {
        int d = size + values.length;
        if (d > ((long[]) data).length) {
            this.data = Arrays.copyOf((long[]) data, Math.max(((long[]) data).length * 2, d));
        }
        System.arraycopy(values, 0, (long[]) data, size, values.length);
        size = d;
    }

    /**
     * A negative mode adds the gaps between the pairs over 0..0x10FFFF in one pass, so the pairs
     * must be ascending and disjoint; [0x41,0x5A] yields 0..0x40 and 0x5B..0x10FFFF. Otherwise the
     * pairs are added as given.
     */
    public void addInverted(int mode, int[] ranges) {
        if (mode < 0) {
            int nextLo = 0;
            for (int i = 0; i < ranges.length; i += 2) {
                int lo = ranges[i];
                int hi = ranges[i + 1];
                // A pair starting at 0 or right after the previous one leaves no gap to add.
                if (nextLo <= lo - 1) {
                    addRange(nextLo, lo - 1);
                }
                nextLo = hi + 1;
            }
            if (nextLo <= 0x10ffff) {
                addRange(nextLo, 0x10ffff);
            }
        } else {
            for (int i = 0; i < ranges.length; i += 2) {
                addRange(ranges[i], ranges[i + 1]);
            }
        }
    }

    /**
     * Ranges wholly covering 65..66639 or wholly outside it are added unchanged. Otherwise the
     * parts outside go in whole and each code point inside is added with every value in its
     * otherCase cycle, so 60..70 becomes 60..64 plus 65..70 point by point.
     */
    public void addWithCaseFolding(int lo, int hi) {
        if (lo <= 65 && hi >= 66639) {
            addRange(lo, hi);
            return;
        }
        if (hi < 65 || lo > 66639) {
            addRange(lo, hi);
            return;
        }
        if (lo < 65) {
            addRange(lo, 64);
            lo = 65;
        }
        if (hi > 66639) {
            addRange(66640, hi);
            hi = 66639;
        }
        for (int i = lo; i <= hi; i++) {
            addRange(i, i);
            // Follows otherCase until it returns to i; a value that maps to itself adds nothing
            // more.
            for (int j = ObjectsCheck.otherCase(i); j != i; j = ObjectsCheck.otherCase(j)) {
                addRange(j, j);
            }
        }
    }

    /**
     * Without folding, the set goes straight to addInverted. With folding, each pair is expanded
     * into a scratch builder and compacted first, because addInverted needs sorted disjoint pairs
     * and folding scatters single points.
     */
    public void addSet(RangeSet set, boolean fold) {
        if (!fold) {
            addInverted(set.mode, set.ranges);
            return;
        }
        RangeListBuilder folded = new RangeListBuilder(2, (byte) 0);
        for (int i = 0; i < set.ranges.length; i += 2) {
            folded.addWithCaseFolding(set.ranges[i], set.ranges[i + 1]);
        }
        folded.compact();
        addInverted(set.mode, folded.toIntArray());
    }

    /**
     * Merges into the last or second-to-last pair when the new range overlaps or touches it: a
     * last pair of [10,20] plus [21,25] becomes [10,25]. Only those two are checked, so overlaps
     * can remain until compact.
     */
    public void addRange(int lo, int hi) {
        if (size > 0) {
            // Try to merge with one of the last two ranges.
            for (int y = 2; y <= 4; y += 2) {
                if (size >= y) {
                    int[] ranges = (int[]) data;
                    int prevLo = ranges[size - y];
                    int prevHi = ranges[size - y + 1];
                    if (lo <= prevHi + 1 && prevLo <= hi + 1) {
                        if (lo < prevLo) {
                            ranges[size - y] = lo;
                        }
                        if (hi > prevHi) {
                            ranges[size - y + 1] = hi;
                        }
                        return;
                    }
                }
            }
        }
        int[] ranges = (int[]) data;
        if (ranges.length < size + 2) {
            // Capacity grows to twice size or size + 2, whichever is larger; from 0 that is 2.
            int anotherArray[] = new int[size + 2 < size * 2 ? size * 2 : size + 2];
            System.arraycopy(ranges, 0, anotherArray, 0, size);
            data = anotherArray;
        }
        ((int[]) data)[size++] = lo;
        ((int[]) data)[size++] = hi;
    }

    @Override
    public boolean onEvent(View view) {
        ((BottomSheetBehavior) data).setState(size);
        return true;
    }

    /**
     * Each triple is lo, hi, stride; stride 1 adds the whole range, any other stride adds single
     * points, so {0x100, 0x105, 2} adds 0x100, 0x102 and 0x104.
     */
    public void addRangeTriples(int[][] triples) {
        for (int[] triple : triples) {
            int lo = triple[0];
            int hi = triple[1];
            int stride = triple[2];
            if (stride == 1) {
                addRange(lo, hi);
            } else {
                for (int i = lo; i <= hi; i += stride) {
                    addRange(i, i);
                }
            }
        }
    }

    /**
     * Pairs size with the SignMode in data, so it needs a builder from createDefault.
     */
    public RangeSpec freeze() {
        return new RangeSpec(size, (SignMode) data);
    }

    /**
     * Fewer than two pairs is already compact. After sorting, pairs are merged in place behind
     * write index w: [5,9] [1,3] [4,6] sorts to [1,3] [4,6] [5,9] and collapses to [1,9].
     */
    public void compact() {
        if (size < 4) {
            return;
        }
        sortRanges((int[]) data, 0, size - 2);
        int[] ranges = (int[]) data;
        int w = 2;
        for (int j = 2; j < size; j += 2) {
            int lo = ranges[j];
            int hi = ranges[j + 1];
            int prevHi = ranges[w - 1];
            // Touching pairs merge too, since lo may be prevHi + 1.
            if (lo <= prevHi + 1) {
                if (hi > prevHi) {
                    ranges[w - 1] = hi;
                }
            } else {
                ranges[w] = lo;
                ranges[w + 1] = hi;
                w += 2;
            }
        }
        size = w;
    }

    /**
     * Keeps the array while its length exceeds size plus the added count; otherwise it grows to
     * the larger of that sum and twice size, so size 10 plus 3 on length 12 gives 20.
     */
    public void ensureCapacity(int newCapacity_, int newCapacity2) {
        int maxCapacity = newCapacity_ + newCapacity2;
        if (((char[]) data).length > maxCapacity)
            return;
        int currentCapacity = newCapacity_;
        this.data = Arrays.copyOf((char[]) data, maxCapacity >= currentCapacity * 2 ? maxCapacity : currentCapacity * 2);
    }

    /**
     * On a bad index it builds a message from the index and size and hands it to
     * failIndexOutOfBounds; 0 comes back only if that call returns.
     */
    public long getLong(int i) {
        if (i >= 0 && i < size) {
            return ((long[]) data)[i];
        }
        StringBuilder builder = StringUtils.createBuilder(i, "Invalid index ", ", size is ");
        ArgumentChecks.failIndexOutOfBounds(size, builder);
        return 0L;
    }

    /**
     * Only meaningful when data holds a ValueHolder; true when it is not null.
     */
    public boolean hasValue() {
        return ((ValueHolder) data) != null;
    }

    /**
     * Reads one variable-length integer: the leading zero bits of the first byte count the extra
     * bytes, the first set bit is stripped as a marker and the rest is read big-endian, so 0x41
     * then 0x02 gives one extra byte and value 0x102. A zero first byte yields Long.MIN_VALUE and
     * does not advance size; otherwise size grows by the bytes read.
     */
    public long readVarLong(ByteInput input) {
        long ret;
        BitReader2 dst = (BitReader2) data;
        input.readFully(dst.getData(), 0, 1, false);
        int firstByte = dst.getData()[0] & 0xFF;
        if (firstByte == 0) {
            ret = Long.MIN_VALUE;
        } else {
            int mask = 128;
            int extraBytes = 0;
            while ((firstByte & mask) == 0) {
                mask = mask >> 1;
                extraBytes++;
            }
            int value = firstByte & ~mask;
            input.readFully(dst.getData(), 1, extraBytes, false);
            int i = 0;
            while (i < extraBytes) {
                value = (value << 8) + (dst.getData()[i + 1] & 255);
                i++;
            }
            ret = value;
            this.size += extraBytes + 1;
        }
        return ret;
    }

    /**
     * Hands the char buffer to the shared holder's deque only if the pooled total stays under
     * MAX_BUFFER_SIZE; otherwise it is dropped. The count check and addLast run under the holder's
     * lock so concurrent calls cannot overrun the limit.
     */
    public void recycleBuffer() {
        CounterHolder val = CounterHolder.instance;
        char[] buffer = (char[]) data;
        val.getClass();
        buffer.getClass();
        synchronized (val) {
            int count = val.count;
            if (count + buffer.length < BufferConstants.MAX_BUFFER_SIZE) {
                val.count = count + buffer.length;
                val.lock.addLast(buffer);
            }
        }
    }

    /**
     * When the array is exactly full it is returned itself, so the caller shares it with this
     * builder; otherwise a trimmed copy is returned.
     */
    public int[] toIntArray() {
        if (size == ((int[]) data).length) {
            return (int[]) data;
        }
        int[] res = new int[size];
        System.arraycopy(data, 0, res, 0, size);
        return res;
    }

    /**
     * Empty text returns early; ensureCapacity makes room for all chars before getChars copies
     * them at the current end.
     */
    public void appendString(String text) {
        text.getClass();
        int i = text.length();
        if (i == 0)
            return;
        ensureCapacity(size, i);
        char buffer[] = (char[]) data;
        int offset = size;
        text.getChars(0, text.length(), buffer, offset);
        size += i;
    }

    @Override
    public String toString() {
        // Kind 2 prints pairs in hex, with a single point as one value, e.g. [0x41-0x5a 0x5f];
        // kind 3 prints the used chars; kind 8 prints the brands as four-character codes.
        switch (this.kind) {
            case 2: {
                int[] ranges = (int[]) this.data;
                int count = this.size;
                StringBuilder builder = new StringBuilder("[");
                for (int i = 0; i < count; i += 2) {
                    if (i > 0) builder.append(' ');
                    int start = ranges[i];
                    int end = ranges[i + 1];
                    if (start == end) {
                        builder.append("0x");
                        builder.append(Integer.toHexString(start));
                    } else {
                        builder.append("0x");
                        builder.append(Integer.toHexString(start));
                        builder.append("-0x");
                        builder.append(Integer.toHexString(end));
                    }
                }
                builder.append(']');
                return builder.toString();
            }

            case 3:
                return new String((char[]) this.data, 0, this.size);

            case 8: {
                BrandList brands = (BrandList) this.data;
                ArrayList compatibleBrands = new ArrayList(brands.size);
                for (int i = 0; i < brands.size; i++) {
                    Preconditions.checkElementIndex(i, brands.size);
                    compatibleBrands.add(ChannelMasks.toFourCc(brands.values[i]));
                }
                return "UnsupportedBrands{major=" + ChannelMasks.toFourCc(this.size) + ", compatible=" + compatibleBrands + "}";
            }

            default:
                return super.toString();
        }
    }
}

package unnamed;

import kotlin.Unit;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.ui.unit.Dp;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static helpers shared across features, plus no-op event callbacks that subclasses override as
 * needed.
 */
public abstract class SharedUtils {
    public static final int ZERO;
    public static final CallOptionKey NAME_RESOLUTION_DELAYED;
    public static final BufferPool BUFFER_POOL;
    public static final byte[] headerBytes;
    public static final byte[] trailerBytes;

    static {
        ZERO = 0;
        NAME_RESOLUTION_DELAYED = new CallOptionKey("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED");
        BUFFER_POOL = new BufferPool(13);
        headerBytes = new byte[]{0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};
        trailerBytes = new byte[]{0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0};
    }

    /**
     * Parses a typed amount and scales it by the unit's factor toward ounces. Commas and spaces
     * are removed first, so "1,000 ml" becomes "1000ml" before the suffix is stripped. A pint
     * counts as 16, so "2 pt" gives 32. An unrecognised unit parses the text with no suffix
     * removed and no scaling. Unparseable text gives 0.
     */
    public static float parseVolume(String text, String unit, WMApplication application) {
        String lower = text.toLowerCase(Locale.ROOT);
        String cleaned = StringTrimming.trim(StringReplacing.replace(StringReplacing.replace(lower, ",", ""), " ", "")).toString();
        // hash codes of "L", "ml", "oz" and "pt"
        int hashCode = unit.hashCode();
        float amount;
        float factor;
        if (hashCode != 76) {
            if (hashCode != 3487) {
                if (hashCode == 3563) {
                    // The hash only narrows the choice. Equals confirms the unit because other
                    // strings can share the same hash.
                    if (unit.equals("oz")) {
                        return parseNumber(cleaned, "oz");
                    }
                    return parseNumber(cleaned, "");
                }
                if (hashCode != 3588 || !unit.equals("pt")) {
                    return parseNumber(cleaned, "");
                }
                amount = parseNumber(cleaned, "pt");
                factor = 16.0F;
            } else {
                if (!unit.equals("ml")) {
                    return parseNumber(cleaned, "");
                }
                amount = parseNumber(cleaned, "ml");
                factor = WMApplication.OZ_PER_ML;
            }
        } else {
            if (!unit.equals("L")) {
                return parseNumber(cleaned, "");
            }
            amount = parseNumber(cleaned, "L");
            factor = WMApplication.OZ_PER_LITER;
        }
        return amount * factor;
    }

    /**
     * Three keyframes: the offset at 20% of the duration, then 10dp past it (or 10dp short when
     * not forward) at 65%, then 0dp at the end. Every time is shifted by index * stagger. Duration
     * 500, index 2 and stagger 50 give times 200, 425 and 600.
     */
    public static ThreeStepKeyframes threeStepOffsets(float offset, int duration, int index, int stagger, boolean forward) {
        double total = duration;
        int delay = index * stagger;
        return new ThreeStepKeyframes(new ValuePair(Dp.box_impl(offset), (int) (0.2 * total) + delay),
                new ValuePair(Dp.box_impl(forward ? Dp.constructor_impl(Dp.constructor_impl(10.0F) + offset)
                : Dp.constructor_impl(offset - Dp.constructor_impl(10.0F))), (int) (total * 0.65) + delay),
                new ValuePair(Dp.box_impl(Dp.constructor_impl(0.0F)), duration + delay));
    }

    /**
     * Four keyframes: 0dp at 25%, then the offset plus 10dp (minus when not forward) at 50%, then
     * 5dp on the other side of the offset at 75%, then the offset itself at the end. Times are
     * shifted by index * stagger. Duration 400, index 1 and stagger 40 give 140, 240, 340 and 440.
     */
    public static FourStepKeyframes fourStepOffsets(float offset, int duration, int index, int stagger, boolean forward) {
        Dp start = Dp.box_impl(Dp.constructor_impl(0.0F));
        int delay = index * stagger;
        Integer firstTime = (int) (duration * 0.25F) + delay;
        ValuePair first = new ValuePair(start, firstTime);
        Dp overshoot = Dp.box_impl(forward ? Dp.constructor_impl(Dp.constructor_impl(10.0F) + offset)
                : Dp.constructor_impl(offset - Dp.constructor_impl(10.0F)));
        double total = duration;
        Integer secondTime = (int) (0.5 * total) + delay;
        ValuePair second = new ValuePair(overshoot, secondTime);
        Dp settle = Dp.box_impl(forward ? Dp.constructor_impl(offset - Dp.constructor_impl(5.0F))
                : Dp.constructor_impl(Dp.constructor_impl(5.0F) + offset));
        Integer thirdTime = (int) (total * 0.75) + delay;
        ValuePair third = new ValuePair(settle, thirdTime);
        Dp end = Dp.box_impl(offset);
        Integer endTime = duration + delay;
        ValuePair last = new ValuePair(end, endTime);
        return new FourStepKeyframes(first, second, third, last);
    }

    /**
     * Reads one seek table block: a skipped leading byte, a 24-bit length, then 18-byte points.
     * Each point holds a sample number, an offset and two skipped bytes. A length of 54 holds 3
     * points.
     */
    public static TaggedArrays readSeekTable(ByteReader reader) {
        reader.skipBytes(1);
        int length = reader.readUnsignedInt24();
        long end = (long) reader.getPosition() + length;
        // each seek point takes 18 bytes
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        for (int i = 0; i < pointCount; i++) {
            long sampleNumber = reader.readLong();
            // A sample number of -1 ends the usable points. Both arrays are cut to the points read
            // so far.
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = reader.readLong();
            reader.skipBytes(2);
        }
        // Always lands at the block end, which covers an early stop and any length that isn't a
        // multiple of 18.
        reader.skipBytes((int) (end - reader.getPosition()));
        return new TaggedArrays(28, sampleNumbers, offsets);
    }

    /**
     * The direct executor is returned unwrapped. Any other executor is wrapped together with the
     * future. A null executor throws.
     */
    public static Executor propagateRejections(Executor executor, FutureBase future) {
        Objects.requireNonNull(executor);
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return new RejectionPropagatingExecutor(executor, future);
    }

    /**
     * Starting from INITIALIZED is rejected. On a destroyed lifecycle the block never runs and
     * Unit is returned at once. Otherwise the suspended marker is passed up while the scope is
     * still running.
     */
    public static final Object repeatOnLifecycle(LifecycleSource lifecycle, LifecycleState state, SuspendFunction2 block, SuspendCompletion completion) {
        if (state != LifecycleState.INITIALIZED) {
            if (lifecycle.getCurrentState() != LifecycleState.DESTROYED) {
                Object result = CoroutineScopes.coroutineScope(new SuspendBlock(lifecycle, state, block, null, 21), completion);
                if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            return Unit.INSTANCE;
        }
        Checks.requireFailed("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
        return null;
    }

    /**
     * Throws unless the SDK's initialized flag is set, so call this before any SDK work.
     */
    public static final void ensureSdkInitialized() {
        if (!SdkRuntime.initialized.get()) {
            throw new SdkStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }

    /**
     * Skips whole chunks until one with the given id is found, then returns its header.
     */
    public static ChunkHeader skipToChunk(int chunkId, MediaInput input, ByteReader scratch) throws MediaParserException {
        ChunkHeader header = ChunkHeader.peek(input, scratch);
        int id;
        while (true) {
            id = header.id;
            if (id == chunkId) {
                return header;
            }
            LogFormat.logWithValue(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
            long size = header.size;
            // chunks are padded to an even size
            long bytesToSkip = 8L + size;
            if (size % 2L != 0L) {
                // For example, a 5-byte chunk takes 8 + 5 + 1 = 14 bytes.
                bytesToSkip = 9L + size;
            }
            // skipFully takes an int, so a chunk beyond Integer.MAX_VALUE is reported as malformed
            // instead of skipped.
            if (bytesToSkip > 2147483647L) {
                break;
            }
            input.skipFully((int) bytesToSkip);
            header = ChunkHeader.peek(input, scratch);
        }
        throw MediaParserException.malformed("Chunk is too large (~2GB+) to skip; id: " + id);
    }

    /**
     * Collects every item's surface into one future guarded by a 5000 timeout. Each item must be a
     * DeferredSurface, or the cast fails.
     */
    public static ResolvableFuture surfacesWithTimeout(ArrayList list, Executor executor, TimeoutScheduler scheduler) {
        ArrayList futures = new ArrayList<>();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            futures.add(FutureAdapters.nonCancelling(((DeferredSurface) item).getSurface()));
        }
        CombinedFuture combined = new CombinedFuture(new ArrayList<>(futures), false, ImmediateExecutor.getInstance());
        ResolvableFuture withTimeout = CallbackFutures.getFuture(new TimeoutResolver(combined, 5000L, scheduler));
        return CallbackFutures.getFuture(new SurfaceListResolver(withTimeout, executor, list, 4));
    }

    /**
     * Produces "serialName(a, b)", with one entry per element index joined by ", ".
     */
    public static final String describe(TypeDescriptor descriptor) {
        return Joining.joinToString(IntRanges.until(0, descriptor.getElementsCount()), ", ", descriptor.getSerialName() + "(", ")", new DescriptorLambda(descriptor, 3), 24);
    }

    public static final ExecutorService newWorkerPool(boolean flag) {
        WorkerThreadFactory factory = new WorkerThreadFactory(flag);
        // The fixed pool size is availableProcessors - 1, clamped to 2..4. One core gives 2
        // threads, 4 cores give 3, and 8 cores give 4.
        ExecutorService service = Executors.newFixedThreadPool(Math.max(2,
                Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory);
        return service;
    }

    /**
     * Returns a finished future's value at once; otherwise suspends until the future completes. A
     * failed future rethrows its cause, not the ExecutionException wrapper.
     */
    public static final Object await(ListenableFuture future, BaseContinuation continuation) {
        try {
            try {
                // lets the checked ExecutionException be caught below
                if (false) {
                    throw (ExecutionException) null;
                }
                if (future.isDone()) {
                    return FutureResults.getDone(future);
                }
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                // An ExecutionException without a cause still fails, with this exception type
                // instead.
                MissingCauseException exception = new MissingCauseException();
                StackTraceSanitizer.sanitize(exception, StackTraceSanitizer.class.getName());
                throw exception;
            }
            CancellableSuspension suspension = new CancellableSuspension(1, CoroutineIntrinsics.intercepted(continuation));
            future.addListener(new FutureListener(future, suspension), CallerThreadExecutor.INSTANCE);
            suspension.onCancel(new FutureAction(future, 6));
            Object result = suspension.getResult();
            CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            return result;
        } catch (Throwable thrown) {
            // Checked throwables pass through unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Peeks the header to tell whether this is a WAVE file. A mismatch returns false instead of
     * throwing.
     */
    public static boolean checkFileType(MediaInput input) {
        ByteReader scratch = new ByteReader(8);
        int id = ChunkHeader.peek(input, scratch).id;
        // "RIFF" or "RF64"
        if (id != 1380533830 && id != 1380333108) {
            return false;
        }
        // Reads the four bytes after the 8-byte chunk header into the start of the scratch buffer.
        // Resetting the position lets readInt see them.
        input.peekFully(0, scratch.getData(), 4);
        scratch.setPosition(0);
        int formType = scratch.readInt();
        // "WAVE"
        if (formType != 1463899717) {
            MediaLog.warn("WavHeaderReader", "Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    /**
     * Null is ignored and an IOException from close is swallowed. Runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {}
        }
    }

    /**
     * Copies until end of stream in 1024-byte reads and returns the byte count. With closeStreams
     * set, both streams are closed even when a read or write throws, and close failures are
     * swallowed.
     */
    public static long copy(InputStream input, OutputStream output, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0L;
        try {
            while (true) {
                int read = input.read(buffer, 0, 1024);
                if (read == -1) {
                    return total;
                }
                total += (long) read;
                output.write(buffer, 0, read);
            }
        } finally {
            if (closeStreams) {
                closeQuietly(input);
                closeQuietly(output);
            }
        }
    }

    /**
     * Copies by writing the bundle to a Parcel and reading it back, so the result is built from
     * the marshalled bytes. Parcelable values load with this class's class loader.
     */
    public static Bundle deepCopy(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            byte[] bytes = parcel.marshall();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end, and reading needs it back at 0.
            parcel.setDataPosition(0);
            return parcel.readBundle(SharedUtils.class.getClassLoader());
        } finally {
            // The parcel is recycled on every path, including failures.
            parcel.recycle();
        }
    }

    /**
     * Returns the value of the first attribute whose name matches exactly, or null when none does.
     */
    public static String findAttributeValue(XmlPullParser parser, String name) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Strips the suffix, then surrounding whitespace. Text that isn't a number gives 0, the same
     * as a real zero.
     */
    public static float parseNumber(String text, String suffix) {
        Float value = StringParsing.toFloatOrNull(StringTrimming.trim(StringTrimming.removeSuffix(text, suffix)).toString());
        if (value != null) {
            return value;
        }
        return 0.0F;
    }

    /**
     * When FacebookActivity isn't declared or there is no package manager, this only logs a
     * warning and never throws.
     */
    public static final void checkFacebookActivity(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ActivityInfo activityInfo;
        if (packageManager != null) {
            ComponentName name = new ComponentName(context, "com.facebook.FacebookActivity");
            try {
                activityInfo = packageManager.getActivityInfo(name, 1);
            } catch (PackageManager.NameNotFoundException e) {
                activityInfo = null;
            }
        } else {
            activityInfo = null;
        }
        if (activityInfo == null) {
            Log.w("qx0",
                    "FacebookActivity is not declared in the AndroidManifest.xml. If you are using the facebook-common module or dependent modules please add com.facebook.FacebookActivity to your AndroidManifest.xml file. See https://developers.facebook.com/docs/android/getting-started for more info.");
        }
    }

    /**
     * True only when the collection is sorted by a comparator equal to the given one. A SortedSet
     * with a null comparator counts as natural ordering. Unsorted collections always give false.
     */
    public static boolean hasSameComparator(Comparator comparator, Collection elements) {
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(elements);
        Comparator other;
        if (elements instanceof SortedSet) {
            other = ((SortedSet) elements).comparator();
            if (other == null) {
                other = NaturalOrdering.INSTANCE;
            }
        } else {
            if (!(elements instanceof SortedCollection)) {
                return false;
            }
            other = ((SortedCollection) elements).comparator;
        }
        return comparator.equals(other);
    }

    /**
     * Combines the serial name, type parameters, element names and element kinds with the usual 31
     * multiplier. Null names or kinds count as 0.
     */
    public static final int descriptorHashCode(TypeDescriptor descriptor, TypeDescriptor[] typeParameters) {
        int result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParameters);
        int remaining = descriptor.getElementsCount();
        int namesHash = 1;
        while (remaining > 0) {
            // count - remaining walks the indices 0 to count - 1 in order.
            int count = descriptor.getElementsCount();
            TypeDescriptor element = descriptor.getElementDescriptor(count - remaining);
            remaining--;
            String serialName = element.getSerialName();
            namesHash = namesHash * 31 + (serialName != null ? serialName.hashCode() : 0);
        }
        int kindsRemaining = descriptor.getElementsCount();
        int kindsHash = 1;
        while (kindsRemaining > 0) {
            int count = descriptor.getElementsCount();
            DescriptorKind kind = descriptor.getElementDescriptor(count - kindsRemaining).getKind();
            kindsRemaining--;
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    /**
     * 3 is XmlPullParser.END_TAG.
     */
    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    /**
     * 2 is XmlPullParser.START_TAG.
     */
    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }

    /**
     * A null value throws NullPointerException before the argument check runs.
     */
    public static final void requireNotEmpty(String value, String argumentName) {
        if (value.length() > 0) {
            return;
        }
        Checks.argumentFailed(TextJoin.concat("Argument '", argumentName, "' cannot be empty"));
    }

    /**
     * Fails on the first null element, then fails on an empty collection.
     */
    public static final void requireValidRequests(RequestCollection requests) {
        Iterator iterator = requests.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                Validation.fail("Container 'requests' cannot contain null values");
                return;
            }
        }
        if (!requests.isEmpty()) {
            return;
        }
        Checks.argumentFailed("Container 'requests' cannot be empty");
    }

    public static final void requireNotNullOrEmpty(String value, String argumentName) {
        if (value != null && value.length() > 0) {
            return;
        }
        Checks.argumentFailed(TextJoin.concat("Argument '", argumentName, "' cannot be null or empty"));
    }

    public static void inheritHintText(InputConnection connection, EditorInfo info, TextView view) {
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
        }
    }

    /**
     * No-op callbacks, so subclasses override only the events they handle.
     */
    public void onProgress(int type, long first, long second) {}

    public void onStarted(long time) {}

    public void onStopped(long time) {}

    public void onUpdate(TrackUpdate update) {}

    public void onFormatChanged(FormatDescription format, CounterSnapshot counters) {}

    public void onReset() {}

    public void onEnd() {}

    public void onStateChanged(int state) {}

    public void onDropped(int count, long elapsed) {}

    public void onEnabled(CounterSnapshot counters) {}

    public void onPositionAdvanced(long position) {}

    public void onSkipped(long time) {}

    public void onReady() {}

    public void onCountChanged(int count) {}

    /**
     * The generic cast is erased, so the throwable is thrown as it is while no checked exception
     * is declared. The return type lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.unit.Dp;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.google.android.gms.internal.firebase_auth_api.zzajb;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.zze;

import java.io.Closeable;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

import kotlin.jvm.functions.Function0;

public abstract class AppUtils2 {
    public static long lastSyncTime;
    public static String cachedDate;
    public static final Continuation2[] EMPTY_CONTINUATIONS = new Continuation2[0];
    
    public static final Object countThreadElements(ConfigStore2 configStore2) {
        Object result = configStore2.fold(0, countElementsFn);
        return result;
    }
    
    public static final DataType4 toProtoType(ClassInfo classInfo) {
        AbstractMessageBuilder2 aBuilder2 = DataType4.newBuilder();
        String str = (String) ProtoRecordNames.getRECORDS_CLASS_NAME_MAP().get(classInfo);
        // Only classes present in the records map are supported; anything else throws.
        if (str == null) {
            throw new UnsupportedOperationException("Not supported yet: " + classInfo);
        }
        // copyOnWrite must come before the message is modified.
        aBuilder2.copyOnWrite();
        DataType4.assignName((DataType4) aBuilder2.message, str);
        return (DataType4) aBuilder2.build();
    }
    
    /**
     * A null obj means the element count is computed here. The value returned must be passed
     * unchanged to restoreThreadContext with the same context.
     */
    public static final Object updateThreadContext(ConfigStore2 configStore2, Object obj) {
        Object countThreadElements = obj;
        if (obj == null) {
            countThreadElements = countThreadElements(configStore2);
        }
        // This identity check works because Integer.valueOf caches small values, so a zero
        // produced by autoboxing is the same instance.
        if (countThreadElements == Integer.valueOf(0)) {
            // restoreThreadContext compares against this sentinel by identity, so the same object
            // must be handed back to it.
            return NO_THREAD_ELEMENTS;
        }
        // With an Integer count, each element's old value is kept in a stack. Any other value is
        // taken to be the only element and updates directly.
        if (countThreadElements instanceof Integer) {
            return configStore2.fold(new ThreadContextStack(((Number) countThreadElements).intValue(), configStore2), updateThreadContextFn);
        }
        return ((ThreadContextElement) countThreadElements).updateThreadContext(configStore2);
    }
    
    public static final void restoreThreadContext(ConfigStore2 configStore2, Object obj) {
        if (obj == NO_THREAD_ELEMENTS) {
            return;
        }
        if (obj instanceof ThreadContextStack) {
            ThreadContextStack stack = (ThreadContextStack) obj;
            ThreadContextElement[] elements = stack.elements;
            // restore in reverse order of update
            for (int stackPointer = elements.length - 1; stackPointer >= 0; stackPointer--) {
                ThreadContextElement ele = elements[stackPointer];
                Object value = stack.values[stackPointer];
                ele.restoreThreadContext(configStore2, value);
            }
        } else {
            // A single element returns only its old value, so the element itself is found again by
            // folding the context.
            Object element = configStore2.fold(null, findThreadContextFn);
            ((ThreadContextElement) element).restoreThreadContext(configStore2, obj);
        }
    }
    
    /**
     * There are three paths. If the combined context equals the caller's, the block runs directly.
     * If the element under OtherDrinkSync.TYPE_DRINK_SYNC is unchanged, the block runs
     * undispatched with the thread context swapped. Otherwise it is started through TaskExecutor2.
     */
    public static final Object withContextUndispatched(ConfigStore2 configStore2, SuspendFunction2 suspendFunction2, Continuation2 continuation2) {
        try {
            Object result;
            ConfigStore2 updatedContext = continuation2.getContext();
            ConfigStore2 combined = !((Boolean) configStore2.fold(Boolean.FALSE, new ChangedCheck(24))).booleanValue() ? updatedContext.plus(configStore2) : UnsignedParsers.newCoroutineContextOpt(updatedContext, configStore2, false);
            CredentialBundleParser.checkContext(combined);
            if (combined == updatedContext) {
                ScopedCoroutine scopedCoroutine = new ScopedCoroutine(combined, continuation2);
                result = CoroutineRunner.run(scopedCoroutine, true, scopedCoroutine, suspendFunction2);
            } else {
                OtherDrinkSync key = OtherDrinkSync.TYPE_DRINK_SYNC;
                if (DateUtils3.areEqual(combined.get(key), updatedContext.get(key))) {
                    ThreadContextCoroutine coroutine = new ThreadContextCoroutine(combined, continuation2);
                    ConfigStore2 undispatchedCompletion2 = coroutine.getContext();
                    Object oldValue = updateThreadContext(undispatchedCompletion2, null);
                    try {
                        result = CoroutineRunner.run(coroutine, true, coroutine, suspendFunction2);
                    } finally {
                        // Restores the thread context even when the block throws, pairing with the
                        // update just above.
                        restoreThreadContext(undispatchedCompletion2, oldValue);
                    }
                } else {
                    CancellableSuspension cancellableSuspension2 = new CancellableSuspension(combined, continuation2);
                    try {
                        TaskExecutor2.execute(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(suspendFunction2, cancellableSuspension2, cancellableSuspension2)), UnitSingleton.INSTANCE);
                    } catch (Throwable th) {
                        Throwable recoveredStacktrace = th;
                        // A RecoveryException is unwrapped, so the suspension fails with its cause
                        // and that cause is what gets rethrown.
                        if (recoveredStacktrace instanceof RecoveryException) {
                            recoveredStacktrace = recoveredStacktrace.getCause();
                        }
                        cancellableSuspension2.resumeWith(ResultKt.createFailure(recoveredStacktrace));
                        throw recoveredStacktrace;
                    }
                    result = cancellableSuspension2.getResult$kotlinx_coroutines_core();
                }
            }
            CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            return result;
        } catch (Throwable th) {
            // rethrow lets checked throwables through without declaring them.
            throw rethrow(th);
        }
    }
    
    /**
     * Bit 1 of i replaces the context with EMPTY and bit 2 replaces the start with DEFAULT; i = 3
     * replaces both.
     */
    public static CancellableContinuation2 startCoroutineWithDefaults(CoroutineScope coroutineScope, ConfigStore2 configStore2, CoroutineStart coroutineStart, SuspendFunction2 suspendFunction2, int i) {
        if ((i & 1) != 0) {
            configStore2 = CoroutineContexts.EMPTY;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return startCoroutine(coroutineScope, configStore2, coroutineStart, suspendFunction2);
    }
    
    public static final CancellableContinuation2 startCoroutine(CoroutineScope coroutineScope, ConfigStore2 configStore2, CoroutineStart coroutineStart, SuspendFunction2 suspendFunction2) {
        ConfigStore2 context = UnsignedParsers.newCoroutineContext(coroutineScope, configStore2);
        // A lazy start needs the block stored so it can run later; otherwise a plain continuation
        // is started at once.
        CancellableContinuation2 coroutine = coroutineStart.isLazy() ? new LazyJobHandle(context, suspendFunction2) : new CancellableContinuation2(context, true);
        coroutineStart.invoke(suspendFunction2, coroutine, coroutine);
        return coroutine;
    }
    
    /**
     * Same bit rules as startCoroutineWithDefaults, but the result is a deferred value.
     */
    public static DeferredResult asyncWithDefaults(CoroutineScope coroutineScope, ContextElement contextElement, CoroutineStart coroutineStart, SuspendFunction2 suspendFunction2, int i) {
        ConfigStore2 configStore2 = contextElement;
        if ((i & 1) != 0) {
            configStore2 = CoroutineContexts.EMPTY;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        ConfigStore2 context = UnsignedParsers.newCoroutineContext(coroutineScope, configStore2);
        DeferredResult deferred = coroutineStart.isLazy() ? new LazyDeferredResult(context, suspendFunction2) : new DeferredResult(context, true);
        coroutineStart.invoke(suspendFunction2, deferred, deferred);
        return deferred;
    }
    
    /**
     * Blocks the calling thread until the coroutine completes. Without a job in the context, the
     * thread-local event loop is added to it.
     */
    public static final Object runBlockingCoroutine(ConfigStore2 configStore2, SuspendFunction2 suspendFunction2) {
        try {
            Thread currentThread = Thread.currentThread();
            Job job = (Job) configStore2.get(OtherDrinkSync.TYPE_DRINK_SYNC);
            UnconfinedDispatcher unconfinedDispatcher = UnconfinedDispatcher.INSTANCE;
            EventLoop eventLoop;
            ConfigStore2 context2;
            if (job == null) {
                eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
                context2 = UnsignedParsers.newCoroutineContext(unconfinedDispatcher, configStore2.plus(eventLoop));
            } else {
                eventLoop = (EventLoop) ThreadLocalEventLoop.b.get();
                context2 = UnsignedParsers.newCoroutineContext(unconfinedDispatcher, configStore2);
            }
            BlockingCoroutine coroutine = new BlockingCoroutine(context2, currentThread, eventLoop);
            CoroutineStart.DEFAULT.invoke(suspendFunction2, coroutine, coroutine);
            EventLoop eventLoop2 = coroutine.eventLoop;
            // The loop's use count is raised for the whole wait and lowered in finally, even if
            // waiting throws.
            if (eventLoop2 != null) {
                int flag = EventLoop.d;
                eventLoop2.incrementUseCount(false);
            }
            try {
                while (true) {
                    // With no event loop, parking has no time limit and lasts until the thread is
                    // unparked.
                    long parkNanos = eventLoop2 != null ? eventLoop2.processNextEvent() : Long.MAX_VALUE;
                    // Completion is checked after one event is processed and before parking, so a
                    // finished coroutine never parks the thread again.
                    if (coroutine.isCompleted()) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, parkNanos);
                    // Thread.interrupted clears the flag. The coroutine is cancelled, and the loop
                    // keeps waiting until it completes.
                    if (Thread.interrupted()) {
                        coroutine.cancelCoroutine(new InterruptedException());
                    }
                }
            } finally {
                if (eventLoop2 != null) {
                    int flag = EventLoop.d;
                    eventLoop2.decrementUseCount(false);
                }
            }
            Object object = Dispatcher3.unwrapState(coroutine.getState$kotlinx_coroutines_core());
            AbstractResumeState abstractResumeState = object instanceof AbstractResumeState ? (AbstractResumeState) object : null;
            // A failed state rethrows its cause; any other unwrapped state is the result.
            if (abstractResumeState != null) {
                throw abstractResumeState.cause;
            }
            return object;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
    public static Object runBlocking(SuspendFunction2 suspendFunction2) {
        return runBlockingCoroutine(CoroutineContexts.EMPTY, suspendFunction2);
    }
    
    /**
     * Each entry is a dimension resource id. getDimension gives pixels, and dividing by density
     * gives dp: 24 px at density 2.0 adds 12 dp. An empty list gives 0 dp.
     */
    public static final float sumDimensionsDp(List px, Resources density) {
        float totalDp = Dp.constructor_impl(0.0f);
        Iterator iterator = px.iterator();
        while (iterator.hasNext()) {
            totalDp = Dp.constructor_impl(Dp.constructor_impl(density.getDimension(((Number) iterator.next()).intValue()) / density.getDisplayMetrics().density) + totalDp);
        }
        return totalDp;
    }
    
    public static final void attachSavedStateCloseable(BaseViewModel baseViewModel, SavedStateRegistry savedStateRegistry, Lifecycle lifecycle) {
        SavedStateHandleController controller = (SavedStateHandleController) baseViewModel.getCloseable("androidx.lifecycle.savedstate.vm.tag");
        if (controller == null) {
            return;
        }
        // A controller that is already attached is left alone.
        if (controller.c) {
            return;
        }
        controller.a(lifecycle, savedStateRegistry);
        LifecycleState currentState = lifecycle.getCurrentState();
        // Past INITIALIZED but below STARTED, the call is deferred to a lifecycle observer.
        // Otherwise the registry's d() is called now.
        if (currentState != LifecycleState.INITIALIZED && !currentState.isAtLeast(LifecycleState.STARTED)) {
            lifecycle.addObserver(new LifecycleEventAdapter(lifecycle, savedStateRegistry));
            return;
        }
        savedStateRegistry.d();
    }
    
    public static final ElementBase applyPadding(ElementBase m, float f, float f2) {
        // f fills the first and third positions and f2 the second and fourth.
        ho7 padding = new ho7(new PaddingDimension(f, 2), new PaddingDimension(f2, 2), new PaddingDimension(f, 2), new PaddingDimension(f2, 2));
        return m.then(padding);
    }
    
    public abstract boolean isSupportedClass(Class cls);
    
    public static ItemList3 nonEmptyOrDefault(ItemList3 itemList3) {
        // Loading must happen before size() so an unloaded list is not mistaken for an empty one.
        itemList3.backing.ensureLoaded();
        return itemList3.size() > 0 ? itemList3 : ItemList3.EMPTY;
    }
    
    public static final mw6 toImmutableMap(ParameterPair... parameterPairArr) {
        ArrayList arrayList = new ArrayList(parameterPairArr.length);
        for (ParameterPair pair : parameterPairArr) {
            arrayList.add(new AnyPair(pair.getKey$glance_release(), pair.getValue$glance_release()));
        }
        AnyPair[] pairs = (AnyPair[]) arrayList.toArray(new AnyPair[0]);
        LinkedHashMap map = CapacityUtils.toLinkedMap(Arrays.copyOf(pairs, pairs.length));
        return new mw6(map);
    }
    
    public static void setIntegerIfSet(MediaFormat mediaFormat, String str, int i) {
        // -1 means the value is unset, so the key is left out of the format.
        if (i != -1) {
            mediaFormat.setInteger(str, i);
        }
    }
    
    /**
     * Each buffer is stored under a key built from its index and the "csd-" prefix, in list order.
     * Elements must be byte[].
     */
    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            mediaFormat.setByteBuffer(ComposeTraceUtils.indexedName(i, "csd-"), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }
    
    public abstract String encodeBytes(int inPtr, byte[] input, int i2) throws ProtocolException3;
    
    public abstract int decodeBytes(String str, byte[] bArr, int i, int i2);
    
    public static boolean isMultipleLayerLayout() {
        return AppPreferences.INSTANCE.getLayoutType() == LayoutType.MULTIPLE_LAYER_LAYOUT.getRawValue() || AppPreferences.isColorFillEnabled();
    }
    
    public static tua getDailyProgress(WMApplication wMApplication) {
        AnyPair todayWaterTotal = getTodayWaterTotal(wMApplication);
        float floatValue = ((Number) todayWaterTotal.first).floatValue();
        float floatValue2 = ((Number) todayWaterTotal.second).floatValue();
        // A goal of 0 or less gives 0 progress. Goal 2000 with 2500 logged gives 125, clamped to
        // 100.
        float clampedProgress = MathUtils2.clampFloat(floatValue > 0.0f ? (floatValue2 * 100.0f) / floatValue : 0.0f, 0.0f, 100.0f);
        return new tua(floatValue, floatValue2, clampedProgress);
    }
    
    /**
     * Bit 4 clear selects the white tint; bit 8 set drops the +1 added to the percentage.
     */
    public static AnyPair buildProgressIndicator(WMApplication wMApplication, Context context, int i) {
        boolean useWhiteTint = (i & 4) == 0;
        int extraPercentage = (i & 8) != 0 ? 0 : 1;
        List slotMinutes = TimeSlotUtils.SLOT_MINUTES;
        ReminderScheduler instance = AppExecutors.lock;
        int clampInt = MathUtils2.clampInt(ReminderScheduler.getCurrentReminderPercentage(false) + extraPercentage, 0, 99);
        // 98 is raised to 99, so 98 is never returned. For example, 97 + 1 gives 99.
        if (clampInt == 98) {
            clampInt = 99;
        }
        int currentPercentage = instance.getCurrentPercentage();
        int color = context.getColor(ColorResources.colorPrimary);
        int color2 = useWhiteTint ? Color.parseColor("#FFFFFF") : color;
        // Once the current percentage passes the clamped value, white tint switches to the primary
        // color and non-white tint to half-transparent white.
        int color3 = currentPercentage > clampInt ? useWhiteTint ? context.getColor(ColorResources.colorPrimary) : Color.parseColor("#80FFFFFF") : color2;
        return new AnyPair(Integer.valueOf(clampInt), Integer.valueOf(color3));
    }
    
    /**
     * Returns first = daily goal and second = today's total. The sum is kept in double and
     * narrowed to float; with no logs the total is 0.
     */
    public static AnyPair getTodayWaterTotal(WMApplication wMApplication) {
        float dailyGoal = WaterGoalStore.Companion.getInstance().getDailyGoal();
        ArrayList<Water> todayWaterLogs = WaterLogStore.INSTANCE.getTodayWaterLogs();
        int size = todayWaterLogs.size();
        double total = 0.0;
        int i = 0;
        while (i < size) {
            Water water = todayWaterLogs.get(i);
            i++;
            total += (double) water.getAmount();
        }
        return new AnyPair(Float.valueOf(dailyGoal), Float.valueOf((float) total));
    }
    
    /**
     * function0 is called directly on every path that does not reach PixelCopy: a finishing
     * activity, a zero-size decor view, an OutOfMemoryError, or a rejected request.
     */
    public static void captureWindowBitmap(Activity activity, Function0 function0) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (!activity.isFinishing() && decorView.getWidth() != 0 && decorView.getHeight() != 0) {
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                function0.invoke();
                return;
            }
            try {
                PixelCopyCallback pixelCopyCallback = new PixelCopyCallback(bitmap, activity, function0);
                Handler handler = new Handler(Looper.getMainLooper());
                // The copy result is delivered on the main looper to PixelCopyCallback.
                PixelCopy.request(window, bitmap, pixelCopyCallback, handler);
                return;
            } catch (IllegalArgumentException e2) {
                // The bitmap is recycled before the callback, because the rejected request never
                // takes it.
                bitmap.recycle();
                function0.invoke();
                return;
            }
        }
        function0.invoke();
    }
    
    /**
     * Empty input gives "". Yesterday, tomorrow and today are checked before any parsing. The rest
     * is parsed in the helper's format and reformatted as "MMM dd, yyyy" with Locale.US;
     * unparseable input gives "".
     */
    public static String formatDateLabel(String str, WMApplication wMApplication) {
        if (str.length() == 0) {
            return "";
        }
        DateHelper dateHelper = DateProvider.INSTANCE;
        if (dateHelper.isYesterday(str)) {
            String string = wMApplication.getString(StringResourceIds.str_Yesterday);
            return string;
        }
        if (dateHelper.isTomorrow(str)) {
            String string2 = wMApplication.getString(StringResourceIds.str_tomorrow);
            return string2;
        }
        if (dateHelper.isToday(str)) {
            String string3 = wMApplication.getString(StringResourceIds.str_today);
            return string3;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateHelper.getDateForamt(), Locale.US);
        String str2;
        try {
            Date date = simpleDateFormat.parse(str);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            str2 = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            str2 = null;
        }
        return str2 == null ? "" : str2;
    }
    
    /**
     * Null, blank or unparseable input falls back to the default. The result is always opaque
     * because OR with 0xFF000000 sets the alpha byte, so "#80ffffff" becomes 0xFFFFFFFF.
     */
    public static int parseHexColor(String str) {
        if (str == null) {
            str = "#3498db";
        }
        if (StringExtensions.isBlankOrEmpty(str)) {
            str = "#3498db";
        }
        // Lowercased first because normalizeColorHex matches exact lowercase strings.
        String string2 = str.toLowerCase(Locale.ROOT);
        String text = normalizeColorHex(string2);
        int color;
        try {
            color = Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            color = Color.parseColor("#3498db");
        }
        return color | 0xFF000000;
    }
    
    public static final Type[] EMPTY_TYPES = new Type[0];
    
    public abstract Method findAccessorMethod(Field field, Class cls);
    
    public static final AngleWrapper NO_THREAD_ELEMENTS = new AngleWrapper("NO_THREAD_ELEMENTS");
    
    public static final ContextOperation countElementsFn = new ContextOperation(11);
    
    public static final ContextOperation findThreadContextFn = new ContextOperation(12);
    
    public abstract Constructor findNoArgConstructor(Class cls);
    
    public static final ContextOperation updateThreadContextFn = new ContextOperation(13);
    
    public abstract String[] getRecordComponentNames(Class cls);
    
    /**
     * An int[] is widened into a new array. A long[] is returned as the same instance. Anything
     * else gives null.
     */
    public static long[] toLongArray(Serializable value) {
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (value instanceof long[]) {
            return (long[]) value;
        }
        return null;
    }
    
    public static Bitmap capturedBitmap;
    
    public static String toHexString(byte[] b) {
        StringBuilder stringBuilder = new StringBuilder(b.length * 2);
        int byteBuilder = 0;
        while (byteBuilder < b.length) {
            // Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned:
            // {0x0A, (byte) 0xFF} gives "0aff".
            stringBuilder.append(String.format("%02x", Byte.valueOf(b[byteBuilder])));
            byteBuilder++;
        }
        return stringBuilder.toString();
    }
    
    /**
     * Maps near-identical hex values onto one canonical value. Strings that match no case are
     * returned unchanged.
     */
    public static String normalizeColorHex(String str) {
        switch (str) {
            case "#0ad835":
                return "#0ad835";
            case "#0eb0d8":
                return "#0eb0d8";
            case "#0fb0d8":
                return "#0eb0d8";
            case "#0fd835":
                return "#0ad835";
            case "#261605":
                return "#261605";
            case "#271705":
                return "#261605";
            case "#3498db":
                return "#3498db";
            case "#483421":
                return "#483421";
            case "#483521":
                return "#483421";
            case "#542fcb":
                return "#542fcb";
            case "#4ea84b":
                return "#4ea84b";
            case "#4fa84b":
                return "#4ea84b";
            case "#5d3d31":
                return "#5d3d31";
            case "#800080":
                return "#800080";
            case "#909090":
                return "#909090";
            case "#9d966f":
                return "#9d966f";
            case "e8a624":
                return "#e8a624";
            case "#a25400":
                return "#a25400";
            case "#a45d32":
                return "#a45d32";
            case "#a4c99a":
                return "#a4c99a";
            case "#a6714d":
                return "#a6714d";
            case "#a6714e":
                return "#a6714d";
            case "#a7bbc0":
                return "#a7bbc0";
            case "#a8bac0":
                return "#a7bbc0";
            case "#b60607":
                return "#b60607";
            case "#b60808":
                return "#b60607";
            case "#b7b59a":
                return "#b7b59a";
            case "#bebebe":
                return "#bebebe";
            case "#e0a811":
                return "#e8a624";
            case "#e8a626":
                return "#e8a624";
            case "#e9dd02":
                return "#e9dd02";
            case "#ea2c92":
                return "#ea2c92";
            // Both of these cases fall through to the shared return below.
            case "#ff8300":
                break;
            case "#ff8400":
                break;
            default:
                return str;
        }
        return "#ff8300";
    }
    
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }
        }
    }
    
    public static String typeName(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }
    
    public static String cachedDateValue() {
        return cachedDate;
    }
    
    /**
     * Each credential type fills different positional slots. str always goes in the same slot.
     */
    public static zzajb toAuthRequest(AuthCredential credential, String str) {
        if (credential instanceof GoogleAuthCredential) {
            GoogleAuthCredential googleCredential = (GoogleAuthCredential) credential;
            return new zzajb(googleCredential.a, googleCredential.b, googleCredential.getProvider(), null, null, null, str, null, null);
        }
        if (credential instanceof FacebookAuthCredential) {
            FacebookAuthCredential facebookCredential = (FacebookAuthCredential) credential;
            return new zzajb(null, facebookCredential.a, facebookCredential.getProvider(), null, null, null, str, null, null);
        }
        if (credential instanceof TwitterAuthCredential) {
            TwitterAuthCredential twitterCredential = (TwitterAuthCredential) credential;
            return new zzajb(null, twitterCredential.a, twitterCredential.getProvider(), null, twitterCredential.b, null, str, null, null);
        }
        if (credential instanceof GithubAuthCredential) {
            GithubAuthCredential githubCredential = (GithubAuthCredential) credential;
            return new zzajb(null, githubCredential.a, githubCredential.getProvider(), null, null, null, str, null, null);
        }
        if (credential instanceof PlayGamesAuthCredential) {
            PlayGamesAuthCredential playGamesCredential = (PlayGamesAuthCredential) credential;
            return new zzajb(null, null, playGamesCredential.getProvider(), null, null, playGamesCredential.a, str, null, null);
        }
        if (credential instanceof zze) {
            zze defaultCredential = (zze) credential;
            zzajb existingRequest = defaultCredential.d;
            // A request already held by the credential is returned as-is, not rebuilt.
            if (existingRequest != null) {
                return existingRequest;
            }
            return new zzajb(defaultCredential.getIdToken(), defaultCredential.getAccessToken(), defaultCredential.getProvider(), null, defaultCredential.getSecret(), null,
                    str, defaultCredential.e, defaultCredential.u);
        }
        ArgumentChecks.fail("Unsupported credential type.");
        // Reached only if ArgumentChecks.fail returns.
        return null;
    }
    
    /**
     * Skipped entirely while CrashShield has disabled this class; any throwable goes to
     * CrashShield instead of the caller.
     */
    public static final synchronized void logEvent(AppCredential appCredential, EventBatch eventBatch) {
        if (CrashShield.disabledClasses.contains(AppUtils2.class)) {
            return;
        }
        try {
            ListMultiMap persistedEvents = CommonUtils.loadPersistedAppEvents();
            persistedEvents.putValues(appCredential, eventBatch.getEventsToPersist());
            CommonUtils.savePersistedAppEvents(persistedEvents);
        } catch (Throwable th) {
            CrashShield.handleException(AppUtils2.class, th);
        }
    }
    
    /**
     * Synchronized on the class together with logEvent, so the load, modify and save of persisted
     * events never interleave.
     */
    public static final synchronized void logEvents(EventBuffer eventBuffer) {
        if (CrashShield.disabledClasses.contains(AppUtils2.class)) {
            return;
        }
        try {
            ListMultiMap persistedEvents = CommonUtils.loadPersistedAppEvents();
            for (AppCredential next : (Set<AppCredential>) eventBuffer.keys()) {
                EventBatch eventsForKey;
                // Each batch is read under the buffer's own lock.
                synchronized (eventBuffer) {
                    eventsForKey = (EventBatch) eventBuffer.eventsByKey.get(next);
                }
                if (eventsForKey == null) {
                    // A missing batch throws before anything is saved, and the throwable ends in
                    // CrashShield, so no key is persisted for that call.
                    throw new IllegalStateException("Required value was null.");
                }
                persistedEvents.putValues(next, eventsForKey.getEventsToPersist());
            }
            CommonUtils.savePersistedAppEvents(persistedEvents);
        } catch (Throwable th) {
            CrashShield.handleException(AppUtils2.class, th);
        }
    }
    
    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
    
    public static Set singleton(Object obj) {
        Set set = Collections.singleton(obj);
        return set;
    }
    
    /**
     * The result is unmodifiable. Beyond one element it is a view over objArr, so later writes to
     * that array show through.
     */
    public static List listOf(Object... objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.EMPTY_LIST;
        }
        if (length == 1) {
            return Collections.singletonList(objArr[0]);
        }
        return Collections.unmodifiableList(Arrays.asList(objArr));
    }
    
    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A generic array maps to the class of a zero-length array of its raw component.
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A wildcard maps to its first upper bound and a type variable to Object.
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        String typeName = type == null ? "null" : type.getClass().getName();
        ArgumentMessages.fail("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ", typeName);
        return null;
    }
    
    /**
     * A wildcard is replaced by its first upper bound. cls must be cls2 or a subtype of it,
     * otherwise IllegalArgumentException is thrown. Each call starts with a fresh resolution map.
     */
    public static Type resolveSupertype(Type type, Class cls, Class cls2) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        if (cls2.isAssignableFrom(cls)) {
            return resolveTypeVariable(type, cls, getSupertypeArgument(type, cls, cls2), new HashMap());
        }
        throw new IllegalArgumentException(cls + " is not the same as or a subtype of " + cls2);
    }
    
    /**
     * Returns cls2 as it is written in cls's hierarchy, with type standing for cls itself. Direct
     * interfaces are searched first, then the superclass chain. If cls2 is not found, the raw cls2
     * is returned.
     */
    public static Type getSupertypeArgument(Type type, Class cls, Class cls2) {
        if (cls2 == cls) {
            return type;
        }
        if (cls2.isInterface()) {
            Class[] clsArr = cls.getInterfaces();
            for (int clsIndex = 0, clsLen = clsArr.length; clsIndex < clsLen; clsIndex++) {
                Class cls3 = clsArr[clsIndex];
                if (cls3 == cls2) {
                    // getInterfaces and getGenericInterfaces share indexes, so the same index
                    // picks the generic form.
                    return cls.getGenericInterfaces()[clsIndex];
                }
                if (cls2.isAssignableFrom(cls3)) {
                    return getSupertypeArgument(cls.getGenericInterfaces()[clsIndex], clsArr[clsIndex], cls2);
                }
            }
        }
        // Interfaces are skipped because their getSuperclass is null.
        if (!cls.isInterface()) {
            while (cls != Object.class) {
                Class sclass = cls.getSuperclass();
                if (sclass == cls2) {
                    return cls.getGenericSuperclass();
                }
                if (cls2.isAssignableFrom(sclass)) {
                    return getSupertypeArgument(cls.getGenericSuperclass(), sclass, cls2);
                }
                cls = sclass;
            }
        }
        return cls2;
    }
    
    public static void checkNotPrimitive(Type type) {
        if ((type instanceof Class) && ((Class) type).isPrimitive()) {
            ArgumentChecks.fail("Primitive type is not allowed");
        }
    }
    
    public static Type canonicalizeType(Type type) {
        if (type instanceof Class) {
            Class<?> typeClass = (Class) type;
            // Array classes become generic array types, recursively, so they compare equal to
            // generic arrays in typesEqual.
            return typeClass.isArray() ? new GenericArrayTypeImpl(canonicalizeType(typeClass.getComponentType())) : typeClass;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return new ParameterizedTypeImpl(parameterizedType.getOwnerType(), (Class) parameterizedType.getRawType(), parameterizedType.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            return new GenericArrayTypeImpl(((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            return new WildcardTypeImpl(wildcardType.getUpperBounds(), wildcardType.getLowerBounds());
        }
        return type;
    }
    
    /**
     * Replaces type variables in type2 with the actual arguments that type, viewed as cls,
     * supplies for them. Arrays, parameterized types and single-bound wildcards are rebuilt only
     * when a part changes, so unchanged input comes back as the same instance.
     */
    public static Type resolveTypeVariable(Type type, Class cls, Type type2, HashMap map) {
        TypeVariable firstVariable = null;
        TypeVariable variable;
        resolve:
        do {
            int i = 0;
            if (!(type2 instanceof TypeVariable)) {
                if (type2 instanceof Class) {
                    Class arrayClass = (Class) type2;
                    if (arrayClass.isArray()) {
                        Class componentType = arrayClass.getComponentType();
                        Type newComponentType = resolveTypeVariable(type, cls, componentType, map);
                        if (!Objects.equals(componentType, newComponentType)) {
                            type2 = new GenericArrayTypeImpl(newComponentType);
                        }
                        // Leaves the do-while at once, because an array class is never a type
                        // variable.
                        break;
                    }
                }
                if (type2 instanceof GenericArrayType) {
                    GenericArrayType arrayType = (GenericArrayType) type2;
                    Type componentType = arrayType.getGenericComponentType();
                    Type newComponentType = resolveTypeVariable(type, cls, componentType, map);
                    if (!Objects.equals(componentType, newComponentType)) {
                        type2 = new GenericArrayTypeImpl(newComponentType);
                    }
                } else if (type2 instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type2;
                    Type ownerType = parameterizedType.getOwnerType();
                    Type resultOwnerType = resolveTypeVariable(type, cls, ownerType, map);
                    boolean ownerSame = Objects.equals(resultOwnerType, ownerType);
                    Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                    boolean argsChanged = false;
                    for (int length = actualTypeArguments.length; i < length; i++) {
                        Type newArgument = resolveTypeVariable(type, cls, actualTypeArguments[i], map);
                        if (!Objects.equals(newArgument, actualTypeArguments[i])) {
                            if (!argsChanged) {
                                // The arguments array is cloned on the first change only, so the
                                // source array is never written and no copy is made when nothing
                                // changes.
                                actualTypeArguments = (Type[]) actualTypeArguments.clone();
                                argsChanged = true;
                            }
                            actualTypeArguments[i] = newArgument;
                        }
                    }
                    if (!ownerSame || argsChanged) {
                        type2 = new ParameterizedTypeImpl(resultOwnerType, (Class) parameterizedType.getRawType(), actualTypeArguments);
                    }
                } else if (type2 instanceof WildcardType) {
                    WildcardType wildcardType = (WildcardType) type2;
                    Type[] lowerTypes = wildcardType.getLowerBounds();
                    Type[] upperTypes = wildcardType.getUpperBounds();
                    // A lower-bounded wildcard keeps Object as its upper bound. A wildcard that
                    // comes back from the recursion is flattened into its own bounds rather than
                    // nested.
                    if (lowerTypes.length == 1) {
                        Type lowerBound = resolveTypeVariable(type, cls, lowerTypes[0], map);
                        if (lowerBound != lowerTypes[0]) {
                            Type[] bounds = lowerBound instanceof WildcardType ? ((WildcardType) lowerBound).getLowerBounds()
                                    : new Type[]{lowerBound};
                            type2 = new WildcardTypeImpl(new Type[]{Object.class}, bounds);
                        }
                    } else if (upperTypes.length == 1) {
                        Type upperBound = resolveTypeVariable(type, cls, upperTypes[0], map);
                        if (upperBound != upperTypes[0]) {
                            Type[] bounds = upperBound instanceof WildcardType ? ((WildcardType) upperBound).getUpperBounds()
                                    : new Type[]{upperBound};
                            type2 = new WildcardTypeImpl(bounds, EMPTY_TYPES);
                        }
                    }
                }
                break;
            }
            variable = (TypeVariable) type2;
            Type resolved = (Type) map.get(variable);
            // A value of void.class means this variable is already being resolved higher up the
            // chain, so it is returned unresolved instead of looping forever.
            if (resolved != null) {
                if (resolved == void.class) {
                    return type2;
                }
                return resolved;
            }
            // void.class marks a variable whose resolution is in progress
            map.put(variable, void.class);
            if (firstVariable == null) {
                firstVariable = variable;
            }
            GenericDeclaration declaration = variable.getGenericDeclaration();
            Class declaringClass = declaration instanceof Class ? (Class) declaration : null;
            if (declaringClass != null) {
                Type supertype = getSupertypeArgument(type, cls, declaringClass);
                if (supertype instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                    for (int length = typeParameters.length; i < length; i++) {
                        if (variable.equals(typeParameters[i])) {
                            type2 = ((ParameterizedType) supertype).getActualTypeArguments()[i];
                            // In a do-while, continue re-tests the loop condition, so resolution
                            // goes on with the actual argument unless that argument is the
                            // variable itself.
                            continue resolve;
                        }
                    }
                    CollectionErrors.noSuchElement();
                    return null;
                }
            }
            // Setting type2 back to the variable ends the loop and leaves it unresolved. This
            // happens when it is declared by a method or constructor, or when the declaring class
            // is reached only as a raw type.
            type2 = variable;
        } while (type2 != variable);
        // Only the first variable of the chain is stored with the final result; the variables it
        // passed through keep their void.class mark.
        if (firstVariable != null) {
            map.put(firstVariable, type2);
        }
        return type2;
    }
    
    public static boolean typesEqual(Type type, Type type2) {
        if (type == type2) {
            return true;
        }
        if (type instanceof Class) {
            // A Class is compared with equals, so a Class never equals a GenericArrayType, even
            // one with the same component.
            return type.equals(type2);
        }
        if (type instanceof ParameterizedType) {
            if (!(type2 instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType first = (ParameterizedType) type;
            ParameterizedType second = (ParameterizedType) type2;
            return Objects.equals(first.getOwnerType(), second.getOwnerType()) && first.getRawType().equals(second.getRawType()) && Arrays.equals(first.getActualTypeArguments(), second.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            if (!(type2 instanceof GenericArrayType)) {
                return false;
            }
            return typesEqual(((GenericArrayType) type).getGenericComponentType(), ((GenericArrayType) type2).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            if (!(type2 instanceof WildcardType)) {
                return false;
            }
            WildcardType first = (WildcardType) type;
            WildcardType second = (WildcardType) type2;
            return Arrays.equals(first.getUpperBounds(), second.getUpperBounds()) && Arrays.equals(first.getLowerBounds(), second.getLowerBounds());
        }
        if (type instanceof TypeVariable) {
            if (!(type2 instanceof TypeVariable)) {
                return false;
            }
            TypeVariable first = (TypeVariable) type;
            TypeVariable second = (TypeVariable) type2;
            // Type variables match by declaring element and name, not by identity.
            return Objects.equals(first.getGenericDeclaration(), second.getGenericDeclaration()) && first.getName().equals(second.getName());
        }
        return false;
    }
}

/*
 * One class serves several unrelated roles. The constructor picks the role and records it in kind,
 * and each role uses flag, primary and secondary in its own way: a success or failure result with
 * a message and exception, a codec factory holding two HandlerThreadSupplier objects, a reflective
 * instance-creator factory with registered creators and an access filter list, a camera's dynamic
 * range data with a 10-bit flag, and a transport listener or stream supplier built with the
 * generic three-argument constructor. The static dynamic range helpers stand apart and use none of
 * these fields. Each instance method casts primary and secondary to the types of its own role, so
 * calling it on another role's wrapper throws ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class TaskWrapper implements TransportListener, StreamSupplier, CodecAdapterFactory {
    /**
     * Shared success result: flag true, with no message and no exception.
     */
    public static final TaskWrapper SUCCESS = new TaskWrapper(true, null, null);
    public boolean flag;
    public final Object primary;
    public final Object secondary;
    public final int kind;

    /**
     * Result form: flag is the success flag, primary the message and secondary the exception;
     * getMessage reads primary back.
     */
    public TaskWrapper(boolean result, String message, Exception exception) {
        this.kind = 0;
        this.flag = result;
        this.primary = message;
        this.secondary = exception;
    }

    /**
     * Instance-creator form used by createConstructor: primary is the map of registered creators
     * keyed by type, flag decides whether the last-resort creator is allowed, and secondary is the
     * list turned into an access decision.
     */
    public TaskWrapper(Map fields, boolean serializeNulls, List excludedFieldNames) {
        this.kind = 3;
        this.primary = fields;
        this.flag = serializeNulls;
        this.secondary = excludedFieldNames;
    }

    /**
     * Generic form: first goes to secondary and second to primary, and flag starts false, which
     * transportTerminated and next rely on.
     */
    public TaskWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.secondary = first;
        this.flag = false;
        this.primary = second;
    }

    /**
     * Codec-factory form used by call: primary supplies the callback thread for the adapter and
     * secondary the thread for the asynchronous handler; flag is always true, so the direct
     * handler is chosen wherever the platform level allows it.
     */
    public TaskWrapper(HandlerThreadSupplier encodeToString, HandlerThreadSupplier urlSafe) {
        this.kind = 2;
        this.primary = encodeToString;
        this.secondary = urlSafe;
        this.flag = true;
    }

    /**
     * Camera form: secondary holds the dynamic range profiles derived from the same
     * characteristics, and flag records whether the capability list contains the 10-bit entry; a
     * missing list leaves flag false.
     */
    public TaskWrapper(CameraCharacteristicsWrapper characteristics) {
        this.kind = 4;
        this.primary = characteristics;
        this.secondary = DynamicRangeProfiles2.fromCharacteristics(characteristics);
        int[] availableCapabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean z = false;
        if (availableCapabilities != null) {
            int length = availableCapabilities.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                int it = availableCapabilities[i];
                // 10-bit dynamic range capability
                if (it == 18) {
                    z = true;
                    break;
                }
                i++;
            }
        }
        this.flag = z;
    }

    /**
     * Returns the first candidate, in the set's iteration order, whose encoding is not 1, that is
     * in the constraint set and that passes isCompatible; returns null when the requested range's
     * own encoding is 1 or nothing qualifies. A null candidate, or one that is not fully
     * specified, fails the ConditionChecks calls.
     */
    public static DynamicRange resolveFirstCandidate(DynamicRange dynamicRange, LinkedHashSet linkedHashSet, HashSet hashSet) {
        if (dynamicRange.getEncoding() != 1) {
            for (DynamicRange candidate : (LinkedHashSet<DynamicRange>) linkedHashSet) {
                ConditionChecks.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.");
                int encoding = candidate.getEncoding();
                ConditionChecks.checkConditionWithMessage(candidate.isFullySpecified(), "Fully specified DynamicRange must have fully defined encoding.");
                if (encoding != 1) {
                    if (isCandidateValid(dynamicRange, candidate, hashSet)) {
                        return candidate;
                    }
                }
            }
            return null;
        }
        return null;
    }

    public static void updateConstraints(HashSet hashSet, DynamicRange dynamicRange, DynamicRangeProfiles2 dynamicRangeProfiles2) {
        String joined;
        // The constraint set must be non-empty; it is narrowed in place to the profiles'
        // constraints for this range.
        ConditionChecks.checkConditionWithMessage(!hashSet.isEmpty(), "Cannot update already-empty constraints.");
        Set c = dynamicRangeProfiles2.profiles.getConstraints(dynamicRange);
        // An empty constraint set from the profiles leaves the existing constraints untouched.
        if (!c.isEmpty()) {
            // The copy keeps the old constraints only so they can be reported; if the intersection
            // is empty, the caller's set has already been emptied in place before the error call.
            HashSet hashSet2 = new HashSet(hashSet);
            hashSet.retainAll(c);
            if (hashSet.isEmpty()) {
                joined = TextUtils.join("\n  ", c);
                MultiCallback.throwIllegalArgumentFormatted("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ", dynamicRange, "\nConstraints:\n  ", joined, "\nExisting constraints:\n  ", TextUtils.join("\n  ", hashSet2));
            }
        }
    }

    public static TaskWrapper failure(String str) {
        return new TaskWrapper(false, str, null);
    }

    public static TaskWrapper failureWithCause(String str, Exception exc) {
        return new TaskWrapper(false, str, exc);
    }

    /**
     * A requested encoding of 2 accepts any candidate encoding except 1, and 0 accepts any
     * encoding; otherwise the encodings must match, and a requested bit depth of 0 accepts any
     * depth. For example, a request with encoding 0 and depth 10 accepts a candidate of any
     * encoding with depth 10.
     */
    public static boolean isCompatible(DynamicRange dynamicRange, DynamicRange dynamicRange2) {
        ConditionChecks.checkConditionWithMessage(dynamicRange2.isFullySpecified(), "Fully specified range is not actually fully specified.");
        return (dynamicRange.getEncoding() == 2 && dynamicRange2.getEncoding() == 1) ? false : (dynamicRange.getEncoding() == 2 || dynamicRange.getEncoding() == 0 || dynamicRange.getEncoding() == dynamicRange2.getEncoding()) && (dynamicRange.getBitDepth() == 0 || dynamicRange.getBitDepth() == dynamicRange2.getBitDepth());
    }

    public static boolean isCandidateValid(DynamicRange dynamicRange, DynamicRange dynamicRange2, HashSet hashSet) {
        // Constraint membership is checked before compatibility, and a miss is logged at debug
        // level, not thrown.
        if (!hashSet.contains(dynamicRange2)) {
            Logger3.debug("DynamicRangeResolver", "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + dynamicRange + "\nCandidate dynamic range:\n  " + dynamicRange2);
            return false;
        }
        return isCompatible(dynamicRange, dynamicRange2);
    }

    /**
     * Returns a message for interfaces and abstract classes and null for any other class, so a
     * null result means an instance may be attempted.
     */
    public static String checkInstantiable(Class clazz) {
        int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(clazz.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + clazz.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
        return null;
    }

    /**
     * Chooses how to create instances of the given type, trying in order a registered creator,
     * EnumSet or EnumMap, an accessible no-args constructor, a default collection or map
     * implementation, and finally the last-resort creator. Each refusal is returned as a
     * FilterRunnable carrying an index from 0 to 5 and a message, not thrown.
     */
    public InstanceCreator createConstructor(TypeToken typeToken, boolean z) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        Map creators = (Map) this.primary;
        // Both the full generic type and the raw class are looked up among the registered
        // creators; a hit goes to RuntimeErrors.raise and null is returned.
        if (creators.get(type) != null || creators.get(rawType) != null) {
            RuntimeErrors.raise();
            return null;
        }
        InstanceCreator enumInstanceCreator = null;
        // EnumSet subtypes and exactly EnumMap get EnumConstructor creators, which receive the
        // full generic type.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            enumInstanceCreator = new EnumConstructor(type, 0);
        } else if (rawType == EnumMap.class) {
            enumInstanceCreator = new EnumConstructor(type, 1);
        }
        if (enumInstanceCreator != null) {
            return enumInstanceCreator;
        }
        // The access decision comes from the filter list in secondary and governs both the
        // constructor path and the last-resort path below.
        final AccessDecision accessDecisionComputeAccessDecision = CommonUtils.checkNoElements((List) this.secondary);
        // Abstract types skip the constructor lookup; a class without a no-args constructor also
        // falls through to the collection and map defaults.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor constructor = null;
            try {
                constructor = rawType.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                // no no-args constructor; fall through to the other strategies
            }
            if (constructor != null) {
                AccessDecision allowAll = AccessDecision.ALLOW;
                // Unless the decision is ALLOW, the constructor is refused when the checker
                // reports it cannot be accessed, or when the decision is BLOCK_ALL and the
                // constructor is not public.
                if (accessDecisionComputeAccessDecision != allowAll
                        && (!AccessOverrideChecker.checker.canAccess(null, constructor)
                        || accessDecisionComputeAccessDecision == AccessDecision.BLOCK_ALL && !Modifier.isPublic(constructor.getModifiers()))) {
                    return new FilterRunnable(ComposeTraceUtils.buildClassMessage(rawType, "Unable to invoke no-args constructor of ", "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter."), 0);
                }
                // Only the ALLOW decision makes the constructor accessible; if that fails, a
                // refusal naming the constructor and the exception message is returned.
                if (accessDecisionComputeAccessDecision == allowAll) {
                    AppUtils2 appUtils2 = ReflectionHelper.helper;
                    try {
                        constructor.setAccessible(true);
                    } catch (Exception e2) {
                        String str = "Failed making constructor '" + ReflectionHelper.describeConstructor(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e2.getMessage() + ReflectionHelper.troubleshootingSuffix(e2);
                        return new FilterRunnable(str, 1);
                    }
                }
                return new FilterTypeAdapter(constructor, 7);
            }
        }
        InstanceCreator instanceCreatorFallbackTypeAdapter = null;
        // Defaults are picked by assignability, so the declared type must accept the concrete
        // class: List or Collection gets ArrayList, Set gets LinkedHashSet, SortedSet gets TreeSet
        // and Queue gets ArrayDeque. A collection type that accepts none of these gets no default
        // here.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList.class)) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(5);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(6);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(7);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(8);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // OrderedTreeMap is chosen when the declared type accepts it and, if the type is
            // parameterised, its first type argument is String; a type with no type arguments
            // keeps it too.
            boolean useOrderedTreeMap = false;
            if (rawType.isAssignableFrom(OrderedTreeMap.class)) {
                useOrderedTreeMap = true;
                if (type instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    // the ordered tree map is only used for String keys
                    useOrderedTreeMap = actualTypeArguments.length != 0 && AppUtils2.getRawClass(actualTypeArguments[0]) == String.class;
                }
            }
            if (useOrderedTreeMap) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(0);
            } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(1);
            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(2);
            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(3);
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                instanceCreatorFallbackTypeAdapter = new FallbackTypeAdapter(4);
            }
        }
        if (instanceCreatorFallbackTypeAdapter != null) {
            return instanceCreatorFallbackTypeAdapter;
        }
        // Interfaces and abstract classes that reach this point are refused with the message from
        // checkInstantiable.
        String strCheckInstantiable4 = checkInstantiable(rawType);
        if (strCheckInstantiable4 != null) {
            return new FilterRunnable(strCheckInstantiable4, 2);
        }
        // A false z refuses every concrete class still without a creator.
        if (!z) {
            return new FilterRunnable(ComposeTraceUtils.buildClassMessage(rawType, "Unable to create instance of ", "; Register an InstanceCreator or a TypeAdapter for this type."), 3);
        }
        // The last-resort creator needs an ALLOW decision and then a true flag.
        if (accessDecisionComputeAccessDecision != AccessDecision.ALLOW) {
            return new FilterRunnable(ComposeTraceUtils.buildClassMessage(rawType, "Unable to create instance of ", "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection."), 4);
        }
        if (this.flag) {
            return new FilterTypeAdapter(rawType, 8);
        }
        String strL = "Unable to create instance of ";
        String string = ComposeTraceUtils.buildClassMessage(rawType, strL, "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.");
        // When the class declares no constructors at all, the message also asks for the no-args
        // constructor to be kept in the build configuration.
        return rawType.getDeclaredConstructors().length == 0 ? new FilterRunnable(string.concat(" Or adjust your R8 configuration to keep the no-args constructor of the class."), 5) : new FilterRunnable(string, 5);
    }

    /**
     * Hands the in-use change to the subchannel's executor as a DeferredTask, so it does not run
     * on the calling thread.
     */
    public void updateInUse(boolean inUse) {
        InternalSubchannel internalSubchannel = (InternalSubchannel) this.secondary;
        ClientTransport clientTransport = (ClientTransport) this.primary;
        DeferredTask deferredTask = new DeferredTask(2, internalSubchannel, inUse, clientTransport);
        internalSubchannel.executor.execute(deferredTask);
    }

    /**
     * Logs the shutdown and sets flag before queuing the ShutdownRunnable; transportTerminated
     * checks that flag to confirm shutdown came first.
     */
    public void shutdown(TransportStatus status) {
        InternalSubchannel internalSubchannel = (InternalSubchannel) this.secondary;
        PolicyHolder policyHolder = internalSubchannel.channelLogger;
        ClientTransport clientTransport = (ClientTransport) this.primary;
        policyHolder.log(LogLevel2.INFO, "{0} SHUTDOWN with {1}", clientTransport.getLogId(), InternalSubchannel.printShortStatus(status));
        this.flag = true;
        ConnectivityStateManager connectivityState = internalSubchannel.executor;
        connectivityState.execute(new ShutdownRunnable(2, this, status));
    }

    public void transportTerminated() {
        // Fails the state check unless shutdown has already run on this wrapper.
        StateChecks.checkState(this.flag, "transportShutdown() must be called before transportTerminated().");
        InternalSubchannel internalSubchannel = (InternalSubchannel) this.secondary;
        PolicyHolder policyHolder = internalSubchannel.channelLogger;
        Object[] objArr = new Object[1];
        ClientTransport clientTransport = (ClientTransport) this.primary;
        objArr[0] = clientTransport.getLogId();
        policyHolder.log(LogLevel2.INFO, "{0} Terminated", objArr);
        // Removes this transport's socket entry, keyed by its log id, from the subchannel's
        // registry, then queues a not-in-use update for it.
        InternalSocket removedSocket = (InternalSocket) internalSubchannel.channelz.sockets.remove(Long.valueOf(clientTransport.getLogId().getId()));
        ConnectivityStateManager connectivityState = internalSubchannel.executor;
        connectivityState.execute(new DeferredTask(2, internalSubchannel, false, clientTransport));
        // The TerminationTask is queued only when the subchannel has no transport filters.
        Iterator it = internalSubchannel.transportFilters.iterator();
        if (!it.hasNext()) {
            connectivityState.execute(new TerminationTask(this, 1));
            return;
        }
        if (it.next() == null) {
            clientTransport.getAttributes();
            throw null;
        }
        RuntimeErrors.raise();
    }

    /**
     * Meaningful only for the result form, where primary holds the message.
     */
    public String getMessage() {
        return (String) this.primary;
    }

    @Override
    public InputStream next() {
        if (!this.flag) {
            ((Runnable) this.primary).run();
            this.flag = true;
        }
        return (InputStream) ((ArrayDeque) ((SerializingCallWrapper) this.secondary).listenerAdapter.pendingStreams).poll();
    }

    @Override
    public String toString() {
        // Only the kind 3 form prints its creator map; every other form uses Object's default
        // text.
        switch (this.kind) {
            case 3:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public AsyncCodecAdapter call(CodecConfig codecConfig) throws IOException {
        String str = ((CodecInfo) codecConfig.codecInfo).name;
        AsyncCodecAdapter codecAdapter = null;
        MediaCodec mediaCodecByCodecName = null;
        try {
            Trace.beginSection("createCodec:" + str);
            mediaCodecByCodecName = MediaCodec.createByCodecName(str);
            CodecAdapter codecAdapterL;
            int i2;
            // The direct handler needs flag and platform level 36 or higher and starts the
            // configure flags at 4; otherwise a handler thread from secondary backs the
            // asynchronous handler and the flags start at 0.
            if (this.flag && Build.VERSION.SDK_INT >= 36) {
                codecAdapterL = new DirectCodecHandler(mediaCodecByCodecName);
                i2 = 4;
            } else {
                HandlerThread handlerThread = (HandlerThread) ((HandlerThreadSupplier) this.secondary).get();
                codecAdapterL = new AsyncCodecHandler(mediaCodecByCodecName, handlerThread);
                i2 = 0;
            }
            codecAdapter = new AsyncCodecAdapter(mediaCodecByCodecName, (HandlerThread) ((HandlerThreadSupplier) this.primary).get(), codecAdapterL, (LoudnessController) codecConfig.loudnessController);
            // The trace section covers codec and adapter creation but not configuration.
            Trace.endSection();
            Surface surface = (Surface) codecConfig.surface;
            // without a surface, configure detached where supported
            int flags = surface == null && ((CodecInfo) codecConfig.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? i2 | 8 : i2;
            // With the direct handler, no surface and detached support, the flags become 4 | 8 =
            // 12.
            AsyncCodecAdapter.configure(codecAdapter, (MediaFormat) codecConfig.mediaFormat, surface, (MediaCrypto) codecConfig.mediaCrypto, flags);
            return codecAdapter;
        } catch (Exception e) {
            // Once the adapter exists it is released in place of the bare codec; the original
            // exception is rethrown either way.
            if (codecAdapter == null) {
                if (mediaCodecByCodecName != null) {
                    mediaCodecByCodecName.release();
                }
            } else {
                codecAdapter.release();
            }
            throw e;
        }
    }
}

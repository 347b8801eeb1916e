/*
 * A single function object whose behaviour is chosen by the kind number given to its constructor;
 * invoke switches on that number and runs one conversion on its argument. The kinds are element
 * predicates used with modifier any-checks and folds, placeholder mappings that return a fixed
 * value, a node wrapper (kind 7) that stacks background, content and ripple children in a box,
 * Health Connect sample-to-proto builders, and parsers that turn serialized protobuf bytes into
 * request, response, event, status or route objects. Any throwable raised inside invoke reaches
 * the caller unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Dp;
import androidx.health.platform.client.changes.ChangesEvent;
import androidx.health.platform.client.exerciseroute.ExerciseRoute;
import androidx.health.platform.client.request.AggregateDataRequest;
import androidx.health.platform.client.request.DeleteDataRangeRequest;
import androidx.health.platform.client.request.DeleteDataRequest;
import androidx.health.platform.client.response.AggregateDataResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProtoConverter extends Lambda implements Function1 {
    /**
     * The first constructor argument goes to the Lambda super constructor and is 1 for every
     * constant; the second picks the branch in invoke.
     */
    public static final ProtoConverter PARAMETERS_IDENTITY = new ProtoConverter(1, 0);
    public static final ProtoConverter PARAMETERS_PASSTHROUGH = new ProtoConverter(1, 1);
    public static final ProtoConverter CONTEXT_TO_EMPTY = new ProtoConverter(1, 2);
    public static final ProtoConverter FILE_TO_CANONICAL_PATH = new ProtoConverter(1, 3);
    public static final ProtoConverter PREFERENCE_ENTRY_TO_STRING = new ProtoConverter(1, 4);
    public static final ProtoConverter IS_ACTION_MODIFIER = new ProtoConverter(1, 5);
    public static final ProtoConverter IS_SIZE_MODIFIER = new ProtoConverter(1, 6);
    public static final ProtoConverter WRAP_NODE = new ProtoConverter(1, 7);
    public static final ProtoConverter MATCH_NONE_PRIMARY = new ProtoConverter(1, 8);
    public static final ProtoConverter MATCH_NONE_SECONDARY = new ProtoConverter(1, 9);
    public static final ProtoConverter IS_BACKGROUND_MODIFIER = new ProtoConverter(1, 10);
    public static final ProtoConverter IS_CLICK_ACTION = new ProtoConverter(1, 11);
    public static final ProtoConverter HAS_NO_COUNT = new ProtoConverter(1, 12);
    public static final ProtoConverter CONTEXT_IGNORED = new ProtoConverter(1, 13);
    public static final ProtoConverter MATCH_NONE = new ProtoConverter(1, 14);
    public static final ProtoConverter CADENCE_TO_PROTO = new ProtoConverter(1, 15);
    public static final ProtoConverter HEART_RATE_TO_PROTO = new ProtoConverter(1, 16);
    public static final ProtoConverter POWER_TO_PROTO = new ProtoConverter(1, 17);
    public static final ProtoConverter SPEED_TO_PROTO = new ProtoConverter(1, 18);
    public static final ProtoConverter RATE_TO_PROTO = new ProtoConverter(1, 19);
    public static final ProtoConverter IGNORE_OFFSET = new ProtoConverter(1, 20);
    public static final ProtoConverter ALWAYS_TRUE = new ProtoConverter(1, 21);
    public static final ProtoConverter TO_NULL = new ProtoConverter(1, 22);
    /**
     * Fixed at construction, so one instance always runs the same branch; a value with no matching
     * case runs the default branch.
     */
    public final int kind;

    public ProtoConverter(final int n, final int kind) {
        super(n);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        // The whole switch sits in one try, so checked exceptions from getCanonicalFile or
        // parseFrom propagate without being declared or wrapped.
        try {
            final int kind = this.kind;
            // Returned by kinds 2 and 13.
            final EmptyValue emptyValue = EmptyValue.INSTANCE;
            // i is the loop counter for the content-modifier loop in kind 7, and result carries
            // kind 7's return value (the new container, or the node itself).
            int i = 0;
            String message = null;
            Object result = null;
            switch (kind) {
                // Kinds 0 and 1 only cast, returning the same object; an argument of any other
                // type throws ClassCastException.
                case 0:
                    return (ActionParameters2) o;
                case 1:
                    return (ActionParameters2) o;
                // The getClass call makes a null context throw NullPointerException; otherwise the
                // context is ignored.
                case 2:
                    {
                        ((Context) o).getClass();
                        return emptyValue;
                    }
                case 3:
                    {
                        // Resolving the canonical file means two File objects that name the same
                        // file through different relative segments, such as a/../b.txt and b.txt
                        // in one directory, yield the same path string for MutexCounter.
                        // Resolution may throw IOException, which sneakyThrow rethrows.
                        final File file = (File) o;
                        file.getClass();
                        final String path = file.getCanonicalFile().getAbsolutePath();
                        path.getClass();
                        return new MutexCounter(path);
                    }
                case 4:
                    {
                        // Formats one preference as a two-space-indented line "name = value". For
                        // example, a key named count with value 3 gives "  count = 3". Byte arrays
                        // are joined with ", ", and other values go through String.valueOf, so a
                        // null value prints as "null". A key that is not a PreferenceKey throws
                        // ClassCastException.
                        final Map.Entry entry = (Map.Entry) o;
                        entry.getClass();
                        final Object value = entry.getValue();
                        final String text = value instanceof byte[] ? ArrayUtils.joinToString((byte[]) value, ", ", null, 56)
                                : String.valueOf(entry.getValue());
                        return "  " + ((PreferenceKey) entry.getKey()).getName() + " = " + text;
                    }
                case 5:
                    // True only for ActionModifier elements; kind 11 makes the same test.
                    return (ConditionElement) o instanceof ActionModifier;
                case 6:
                    {
                        final ConditionElement conditionElement = (ConditionElement) o;
                        // Marks size-related elements; kind 7 uses it to decide whether SPLIT_SIZE
                        // has to split the chain.
                        return conditionElement instanceof WidthConstraint || conditionElement instanceof HeightConstraint
                                || conditionElement instanceof TransformWrapper;
                    }
                case 7:
                    {
                        // Wraps the node in a box so that background, click action and ripple layers can be stacked around it.
                        ModifierNode modifierNode = (ModifierNode) o;
                        // For a box, the existing children are copied into a new inner container,
                        // which also takes the box's alignment and modifier, before the list is
                        // cleared. Clearing first would lose the children. The box then holds only
                        // that container, is re-aligned to center-start, and is returned at the
                        // end without further wrapping.
                        final boolean isBox = modifierNode instanceof AlignableBox;
                        if (isBox) {
                            final AlignableBox box = (AlignableBox) modifierNode;
                            final BoxContainer inner = new BoxContainer();
                            final List<ModifierNode> children = inner.getChildren();
                            CollectionAppender.appendAll(box.getChildren(), children);
                            inner.setContentAlignment(box.getAlignment());
                            inner.setModifier(box.getModifier());
                            box.getChildren().clear();
                            box.getChildren().add(inner);
                            box.setAlignment(AlignmentType.Companion.getCenterStart());
                        }
                        // UnwrappedNode instances, like boxes, skip wrapping and are returned
                        // unchanged.
                        if (!isBox && !(modifierNode instanceof UnwrappedNode)) {
                            final boolean isButton = modifierNode instanceof BooleanStateHolder;
                            ComposeModifier base = ModifierFactory.EMPTY;
                            // Above SDK 30, button nodes check their modifier for primary and
                            // secondary elements. If either extraction yields a first element,
                            // reportUnsupported is called and invoke returns null instead of a
                            // node.
                            if (isButton && Build.VERSION.SDK_INT > 30) {
                                final ComposeModifier modifier = modifierNode.getModifier();
                                AnyPair extracted;
                                if (modifier.any(MATCH_NONE_PRIMARY)) {
                                    extracted = (AnyPair) modifier.foldIn(new AnyPair(null, base), ModifierFolds.EXTRACT_PRIMARY);
                                } else {
                                    extracted = new AnyPair(null, modifier);
                                }
                                if (extracted.first != null) {
                                    FeatureInitializer.reportUnsupported();
                                    return result;
                                }
                                final ComposeModifier rest = (ComposeModifier) extracted.second;
                                final ComposeModifier modifier2 = modifierNode.getModifier();
                                AnyPair extracted2;
                                if (modifier2.any(MATCH_NONE_SECONDARY)) {
                                    extracted2 = (AnyPair) modifier2.foldIn(new AnyPair(null, base), ModifierFolds.EXTRACT_SECONDARY);
                                } else {
                                    extracted2 = new AnyPair(null, modifier2);
                                }
                                if (extracted2.first != null) {
                                    FeatureInitializer.reportUnsupported();
                                    return result;
                                }
                                final ComposeModifier rest2 = (ComposeModifier) extracted2.second;
                            }
                            // Wrapping happens only when NeedsWrapPredicate accepts some element
                            // of the node's modifier; otherwise the node itself is returned.
                            if (modifierNode.getModifier().any(new NeedsWrapPredicate(isButton, modifierNode))) {
                                // list collects parts of the outer container's modifier and list2
                                // collects parts of the content node's modifier. Both may hold
                                // nulls, which the combining loops skip.
                                final ArrayList list = new ArrayList<>();
                                final ArrayList list2 = new ArrayList<>();
                                final ComposeModifier modifier = modifierNode.getModifier();
                                AnyPair backgroundProvider;
                                // The fold splits the chain into the background element (first)
                                // and the remaining modifier (second); without a background
                                // element, the whole chain is the remainder.
                                if (modifier.any(ProtoConverter.IS_BACKGROUND_MODIFIER)) {
                                    backgroundProvider = (AnyPair) modifier.foldIn(new AnyPair(null, base), ModifierFolds.EXTRACT_BACKGROUND);
                                } else {
                                    backgroundProvider = new AnyPair(null, modifier);
                                }
                                BackgroundModifier backgroundModifier = (BackgroundModifier) backgroundProvider.first;
                                final ComposeModifier rest = (ComposeModifier) backgroundProvider.second;
                                EmittableImage backgroundImageProvider;
                                if (backgroundModifier != null) {
                                    // For buttons, the background becomes a child image that fills
                                    // the box, using the button outline drawable and stretched to
                                    // fill bounds. It is tinted with the background's color when a
                                    // color provider is present.
                                    if (isButton) {
                                        backgroundImageProvider = new EmittableImage();
                                        backgroundImageProvider.setModifier(ExpressionParser.fillMaxSize(base));
                                        final int glance_button_outline = Drawables.glance_button_outline;
                                        backgroundImageProvider.setProvider(new ImagePainter(glance_button_outline));
                                        if (!(backgroundModifier instanceof BackgroundModifier)) {
                                            backgroundModifier = null;
                                        }
                                        if (backgroundModifier != null) {
                                            final ColorSource colorProvider = backgroundModifier.getColorProvider();
                                            if (colorProvider != null) {
                                                backgroundImageProvider.setColorFilterParams(new TintFilterParams(colorProvider));
                                            }
                                        }
                                        backgroundImageProvider.setContentScale_HwT0Evw(ContentScaleType.Companion.getFillBounds_Ae3V0ko());
                                    } else {
                                        // For non-buttons, the background element stays on the
                                        // content node by going into list2.
                                        if (backgroundModifier instanceof BackgroundModifier) {
                                            list2.add(backgroundModifier);
                                        }
                                        backgroundImageProvider = null;
                                    }
                                } else {
                                    backgroundImageProvider = null;
                                }
                                // More than one action element only logs a warning; wrapping
                                // continues with whatever EXTRACT_ACTION returns.
                                if (((Number) rest.foldIn(0, ModifierFolds.COUNT_ACTIONS)).intValue() > 1) {
                                    Log.w("GlanceAppWidget",
                                            "More than one clickable defined on the same GlanceModifier, only the last one will be used.");
                                }
                                AnyPair actionPair;
                                if (rest.any(IS_CLICK_ACTION)) {
                                    actionPair = (AnyPair) rest.foldIn(new AnyPair(null, base), ModifierFolds.EXTRACT_ACTION);
                                } else {
                                    actionPair = new AnyPair(null, rest);
                                }
                                final ActionModifier clickableElement = (ActionModifier) actionPair.first;
                                final ComposeModifier afterAction = (ComposeModifier) actionPair.second;
                                // The click action, or null if there is none, is the first part of
                                // the container's modifier.
                                list.add(clickableElement);
                                EmittableImage rippleImage;
                                // A ripple child is added only when there is a click action, the
                                // node is not a NoRippleNode, and the node is either not a button
                                // or the SDK is below 31.
                                if (clickableElement != null && !(modifierNode instanceof NoRippleNode)
                                        && (!(modifierNode instanceof BooleanStateHolder) || Build.VERSION.SDK_INT < 31)) {
                                    final int rippleOverride = clickableElement.getRippleOverride();
                                    ImagePainter imagePainter;
                                    // A nonzero ripple override wins; otherwise buttons use the
                                    // button ripple drawable and all other nodes use the generic
                                    // ripple. For example, a plain clickable with override 0 gets
                                    // glance_ripple.
                                    if (rippleOverride != 0) {
                                        imagePainter = new ImagePainter(rippleOverride);
                                    } else if (isButton) {
                                        final int glance_button_ripple = Drawables.glance_button_ripple;
                                        imagePainter = new ImagePainter(glance_button_ripple);
                                    } else {
                                        final int glance_ripple = Drawables.glance_ripple;
                                        imagePainter = new ImagePainter(glance_ripple);
                                    }
                                    rippleImage = new EmittableImage();
                                    rippleImage.setModifier(ExpressionParser.fillMaxSize(base));
                                    rippleImage.setProvider(imagePainter);
                                } else {
                                    rippleImage = null;
                                }
                                ModifierSplit split;
                                // Size elements are split between the container and the content;
                                // with none present, the remaining chain is passed to
                                // ModifierSplit whole.
                                if (afterAction.any(IS_SIZE_MODIFIER)) {
                                    split = (ModifierSplit) afterAction.foldIn(new ModifierSplit(null, 3), ModifierFolds.SPLIT_SIZE);
                                } else {
                                    split = new ModifierSplit(afterAction, 1);
                                }
                                final ComposeModifier outer = split.outer;
                                final ComposeModifier inner = split.inner;
                                list.add(outer);
                                // The inner part is extended with fillMaxSize, so the content
                                // fills the container that carries the outer size.
                                list2.add(ExpressionParser.fillMaxSize(inner));
                                // A button is replaced by a text node that copies its text, style
                                // and line limit, and its enabled flag moves onto the container.
                                // The copied modifier is used only for the padding check below and
                                // is overwritten when the content modifier is set.
                                if (modifierNode instanceof BooleanStateHolder) {
                                    final BooleanStateHolder element = (BooleanStateHolder) modifierNode;
                                    final boolean enabled = element.isEnabled();
                                    list.add(new EnabledModifier(enabled));
                                    final TextNode textNode = new TextNode();
                                    textNode.setModifier(element.getModifier());
                                    textNode.setText(element.getText());
                                    textNode.setStyle(element.getStyle());
                                    textNode.setMaxLines(element.getMaxLines());
                                    // When the padding fold finds nothing, default padding of 16
                                    // and 8 dp is added to the content modifier.
                                    if (textNode.getModifier().foldIn(null, ModifierFolds.FIND_PADDING) == null) {
                                        list2.add(AppUtils2.applyPadding(base, Dp.constructor_impl(16.0F), Dp.constructor_impl(8.0F)));
                                    }
                                    modifierNode = textNode;
                                }
                                final BoxContainer container = new BoxContainer();
                                result = container;
                                final int size = list.size();
                                ComposeModifier boxModifier = base;
                                int index = 0;
                                // Chains the container modifier in list order: click action, outer
                                // size part, then the enabled flag. Null parts and null results of
                                // then are skipped, so the chain so far is kept.
                                while (index < size) {
                                    final Object item = list.get(index);
                                    index++;
                                    final ComposeModifier part = (ComposeModifier) item;
                                    if (part != null) {
                                        final ComposeModifier combined = boxModifier.then(part);
                                        if (combined == null) {
                                            continue;
                                        }
                                        boxModifier = combined;
                                    }
                                }
                                container.setModifier(boxModifier);
                                final int size2 = list2.size();
                                // Reuses i from zero and base from the empty modifier to build the
                                // content modifier from list2: the background for non-buttons, the
                                // filled inner part, and the default padding.
                                while (i < size2) {
                                    final Object item = list2.get(i);
                                    i++;
                                    final ComposeModifier part = (ComposeModifier) item;
                                    if (part != null) {
                                        final ComposeModifier combined = base.then(part);
                                        if (combined == null) {
                                            continue;
                                        }
                                        base = combined;
                                    }
                                }
                                modifierNode.setModifier(base);
                                // Buttons center their text inside the container.
                                if (isButton) {
                                    container.setContentAlignment(AlignmentType.Companion.getCenter());
                                }
                                // Children are added in the order background image, content,
                                // ripple; this order is the stacking order inside the box.
                                if (backgroundImageProvider != null) {
                                    container.getChildren().add(backgroundImageProvider);
                                }
                                container.getChildren().add(modifierNode);
                                if (rippleImage != null) {
                                    container.getChildren().add(rippleImage);
                                }
                                return result;
                            }
                        }
                        // Reached by boxes, UnwrappedNode instances and nodes needing no wrap; the
                        // argument is returned, possibly already changed by the box step.
                        result = modifierNode;
                        return result;
                    }
                // Kinds 8, 9 and 14 reject every element; the argument is only cast.
                case 8:
                    {
                        final ConditionElement conditionElement = (ConditionElement) o;
                        return Boolean.FALSE;
                    }
                case 9:
                    {
                        final ConditionElement conditionElement = (ConditionElement) o;
                        return Boolean.FALSE;
                    }
                case 10:
                    return (ConditionElement) o instanceof BackgroundModifier;
                // Used at the action extraction to test whether the remaining chain has a click
                // action.
                case 11:
                    return (ConditionElement) o instanceof ActionModifier;
                case 12:
                    {
                        // True when the count is zero or negative; a null item throws
                        // NullPointerException.
                        final CountedItem countedItem = (CountedItem) o;
                        countedItem.getClass();
                        return countedItem.count <= 0;
                    }
                // Same as kind 2: rejects null and ignores the context.
                case 13:
                    {
                        ((Context) o).getClass();
                        return emptyValue;
                    }
                case 14:
                    {
                        final ConditionElement conditionElement = (ConditionElement) o;
                        return Boolean.FALSE;
                    }
                // Each sample kind builds a series value holding one named number plus the sample
                // time in epoch milliseconds. For example, a speed of 2.5 m/s is stored as 2.5
                // under "speed".
                case 15:
                    {
                        final CadenceSample sample = (CadenceSample) o;
                        sample.getClass();
                        final SeriesValueBuilder builder = SeriesValueProto.newBuilder();
                        builder.putValue(ValueProtos.ofDouble(sample.getRevolutionsPerMinute()), "rpm");
                        builder.setInstantTimeMillis(sample.getTime().toEpochMilli());
                        return (SeriesValueProto) builder.build();
                    }
                case 16:
                    {
                        final HeartRateSample sample = (HeartRateSample) o;
                        sample.getClass();
                        final SeriesValueBuilder builder = SeriesValueProto.newBuilder();
                        // Beats per minute is stored as a long; the other sample kinds store
                        // doubles.
                        builder.putValue(ValueProtos.ofLong(sample.getBeatsPerMinute()), "bpm");
                        builder.setInstantTimeMillis(sample.getTime().toEpochMilli());
                        return (SeriesValueProto) builder.build();
                    }
                case 17:
                    {
                        final PowerSample sample = (PowerSample) o;
                        sample.getClass();
                        final SeriesValueBuilder builder = SeriesValueProto.newBuilder();
                        builder.putValue(ValueProtos.ofDouble(sample.getPower().getWatts()), "power");
                        builder.setInstantTimeMillis(sample.getTime().toEpochMilli());
                        return (SeriesValueProto) builder.build();
                    }
                case 18:
                    {
                        final SpeedSample sample = (SpeedSample) o;
                        sample.getClass();
                        final SeriesValueBuilder builder = SeriesValueProto.newBuilder();
                        builder.putValue(ValueProtos.ofDouble(sample.getSpeed().getMetersPerSecond()), "speed");
                        builder.setInstantTimeMillis(sample.getTime().toEpochMilli());
                        return (SeriesValueProto) builder.build();
                    }
                case 19:
                    {
                        final RateSample sample = (RateSample) o;
                        sample.getClass();
                        final SeriesValueBuilder builder = SeriesValueProto.newBuilder();
                        builder.putValue(ValueProtos.ofDouble(sample.getRate()), "rate");
                        builder.setInstantTimeMillis(sample.getTime().toEpochMilli());
                        return (SeriesValueProto) builder.build();
                    }
                // Unboxes the offset only to consume it, then returns unit.
                case 20:
                    {
                        ((Offset) o).unbox_impl();
                        return UnitSingleton.INSTANCE;
                    }
                // Accepts every non-null OfferAction.
                case 21:
                    {
                        ((OfferAction) o).getClass();
                        return Boolean.TRUE;
                    }
                // Returns null for any argument; null itself throws NullPointerException.
                case 22:
                    {
                        o.getClass();
                        return null;
                    }
                // Each parser kind reads a serialized protobuf from the bytes and wraps the parsed
                // message. Malformed bytes make parseFrom throw, and that exception reaches the
                // caller through sneakyThrow.
                case 23:
                    {
                        final byte[] bytes = (byte[]) o;
                        bytes.getClass();
                        final AggregateDataRequestProto proto = AggregateDataRequestProto.parseFrom(bytes);
                        return new AggregateDataRequest(Objects.requireNonNull(proto));
                    }
                case 24:
                    {
                        final byte[] bytes = (byte[]) o;
                        bytes.getClass();
                        final AggregateDataResponseProto proto = AggregateDataResponseProto.parseFrom(bytes);
                        return new AggregateDataResponse(Objects.requireNonNull(proto));
                    }
                case 25:
                    {
                        final byte[] bytes = (byte[]) o;
                        bytes.getClass();
                        final ChangesEventProto proto = ChangesEventProto.parseFrom(bytes);
                        return new ChangesEvent(Objects.requireNonNull(proto));
                    }
                case 26:
                    {
                        final byte[] bytes = (byte[]) o;
                        bytes.getClass();
                        final DeleteDataRangeRequestProto proto = DeleteDataRangeRequestProto.parseFrom(bytes);
                        return new DeleteDataRangeRequest(Objects.requireNonNull(proto));
                    }
                case 27:
                    {
                        // The delete request is built from the parsed uid and client-id lists
                        // rather than from the whole message.
                        final byte[] bytes = (byte[]) o;
                        bytes.getClass();
                        final DeleteDataRequestProto proto = DeleteDataRequestProto.parseFrom(bytes);
                        proto.getClass();
                        return new DeleteDataRequest(Objects.requireNonNull(proto.getUidsList()),
                                Objects.requireNonNull(proto.getClientIdsList()));
                    }
                case 28:
                    {
                        final byte[] bytes = (byte[]) o;
                        bytes.getClass();
                        // message stays null when the status has none, so fromStatus receives the
                        // code with a null message.
                        final ErrorStatusProto status = ErrorStatusProto.parseFrom(bytes);
                        final int code = status.getCode();
                        if (status.hasMessage()) {
                            message = status.getMessage();
                            result = message;
                        }
                        return MathUtils2.fromStatus(code, message);
                    }
                // Handles every kind without its own case, including numbers above 28 and negative
                // ones.
                default:
                    {
                        final byte[] bytes = (byte[]) o;
                        bytes.getClass();
                        final ExerciseRouteProto proto = ExerciseRouteProto.parseFrom(bytes);
                        return new ExerciseRoute(Objects.requireNonNull(proto));
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from getCanonicalFile) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

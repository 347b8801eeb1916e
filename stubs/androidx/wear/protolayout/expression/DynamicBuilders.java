/*
 * Stand-in for ProtoLayout's androidx.wear.protolayout.expression.DynamicBuilders, which the
 * registry does not serve. The complication data library's RangedValueComplicationData.Builder
 * has a constructor on DynamicFloat beside the one on float that the watch complications call;
 * javac has to read DynamicFloat to tell them apart. Nothing here is called.
 */
package androidx.wear.protolayout.expression;

/**
 * DynamicFloat is empty here; the library's has constant() and arithmetic methods.
 */
public final class DynamicBuilders {
    private DynamicBuilders() {}

    /** A float whose value the watch's platform computes. */
    public interface DynamicFloat {}
}

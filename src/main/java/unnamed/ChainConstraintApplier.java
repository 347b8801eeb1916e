/*
 * Lays the views in chainViews out as one horizontal chain in the shared constraint set state.
 * After resetting every widget, apply walks the list in order. The first widget gets a start
 * anchor, each later one is linked both ways to its predecessor, and the last gets an end anchor.
 * Weights are set per item, while bias and chain style go only on the first widget.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChainConstraintApplier extends ConstraintLayoutBase {
    @Override
    public final void apply() {
        // The boxed 0 serves as the head or tail target when none of the configured start or end
        // targets is set.
        Integer num = 0;
        ArrayList list = this.chainViews;
        int size = list.size();
        int i = 0;
        ConstraintSetState constraintSetState = this.constraintSetState;
        // Resets each widget in a pass that completes before any linking, so the linking loop
        // below never resets a widget it has already connected.
        while (i < size) {
            Object item = list.get(i);
            i++;
            constraintSetState.widgetFor(item).reset();
        }
        int count = list.size();
        int index = 0;
        ConstraintWidget previous = null;
        ConstraintWidget first = null;
        while (index < count) {
            Object item = list.get(index);
            index++;
            ConstraintWidget widgetFor = constraintSetState.widgetFor(item);
            // Only the first item gets a start anchor. Targets are tried in a fixed priority:
            // startFirstId, startFirstRef, startId, startRef, and finally an anchor looked up by
            // the widget's own key string.
            if (first == null) {
                Object startFirstTarget = startFirstId;
                // Id targets go through setHead, while Ref targets set START_TO_END and
                // startReference directly. In both cases the margin then goes to the anchor on the
                // matching side.
                if (startFirstTarget != null) {
                    widgetFor.setHead(startFirstTarget);
                    widgetFor.anchorOf(startFirstSide).setMargin(startFirstMargin);
                } else {
                    Object startFirstRefTarget = startFirstRef;
                    if (startFirstRefTarget != null) {
                        widgetFor.getClass();
                        widgetFor.anchorType = ConstraintType.START_TO_END;
                        widgetFor.startReference = startFirstRefTarget;
                        widgetFor.anchorOf(startFirstSide).setMargin(startFirstMargin);
                    } else {
                        Object startTarget = startId;
                        if (startTarget != null) {
                            widgetFor.setHead(startTarget);
                            widgetFor.anchorOf(startSide).setMargin(startMargin);
                        } else {
                            Object startRefTarget = startRef;
                            if (startRefTarget != null) {
                                widgetFor.getClass();
                                widgetFor.anchorType = ConstraintType.START_TO_END;
                                widgetFor.startReference = startRefTarget;
                                widgetFor.anchorOf(startSide).setMargin(startMargin);
                            } else {
                                String keyString = widgetFor.getKey().toString();
                                widgetFor.setHead(num);
                                widgetFor.connectTo(startAnchor(keyString)).setMarginTo(startAnchorMargin(keyString));
                            }
                        }
                    }
                }
                // Set once, so later items skip this block. The first item is not linked backward
                // because previous is still null here.
                first = widgetFor;
            }
            // Each later item is linked to its predecessor in both directions, with margins looked
            // up by key string. For items A, B, C, the pass for B points A's end at B and B's
            // start at A, and the pass for C does the same for B and C.
            if (previous != null) {
                String previousKeyString = previous.getKey().toString();
                String keyString = widgetFor.getKey().toString();
                Object nextKey = widgetFor.getKey();
                previous.anchorType = ConstraintType.END_TO_START;
                previous.endReference = nextKey;
                previous.connectTo(endAnchor(previousKeyString)).setMarginTo(endAnchorMargin(previousKeyString));
                Object previousKey = previous.getKey();
                widgetFor.anchorType = ConstraintType.START_TO_END;
                widgetFor.startReference = previousKey;
                widgetFor.connectTo(startAnchor(keyString)).setMarginTo(startAnchorMargin(keyString));
            }
            // Weights are keyed by the item's toString. -1 stands for no entry, so a stored weight
            // of exactly -1 is also left unapplied.
            String itemKey = item.toString();
            HashMap hashMap = this.horizontalWeights;
            float weight = -1.0f;
            if (hashMap.containsKey(itemKey)) {
                Float boxedWeight = (Float) hashMap.get(itemKey);
                boxedWeight.getClass();
                weight = boxedWeight.floatValue();
            }
            if (weight != -1.0f) {
                widgetFor.setHorizontalChainWeight(weight);
            }
            previous = widgetFor;
        }
        // An empty list leaves previous and first null, so no end anchor, bias or style is
        // written. Otherwise the last widget gets its end anchor from endId, endRef, endLastId,
        // endLastRef, then the key lookup. Unlike the start side, Id targets here set END_TO_START
        // directly and Ref targets go through setTail.
        if (previous != null) {
            Object endTarget = endId;
            if (endTarget != null) {
                previous.anchorType = ConstraintType.END_TO_START;
                previous.endReference = endTarget;
                previous.anchorOf(endSide).setMargin(endMargin);
            } else {
                Object endRefTarget = endRef;
                if (endRefTarget != null) {
                    previous.setTail(endRefTarget);
                    previous.anchorOf(endSide).setMargin(endMargin);
                } else {
                    Object endLastTarget = endLastId;
                    if (endLastTarget != null) {
                        previous.anchorType = ConstraintType.END_TO_START;
                        previous.endReference = endLastTarget;
                        previous.anchorOf(endLastSide).setMargin(endLastMargin);
                    } else {
                        Object endLastRefTarget = endLastRef;
                        if (endLastRefTarget != null) {
                            previous.setTail(endLastRefTarget);
                            previous.anchorOf(endLastSide).setMargin(endLastMargin);
                        } else {
                            String keyString = previous.getKey().toString();
                            previous.setTail(num);
                            previous.connectTo(endAnchor(keyString)).setMarginTo(endAnchorMargin(keyString));
                        }
                    }
                }
            }
        }
        if (first != null) {
            float bias = this.horizontalBias;
            // 0.5 counts as the default and is not written. Any other bias goes into the first
            // widget's horizontalBias.
            if (bias != 0.5f) {
                first.horizontalBias = bias;
            }
            // The style is stored only on the first widget, as 0 for SPREAD, 1 for SPREAD_INSIDE
            // and 2 for PACKED. Any other style leaves it untouched.
            switch (this.chainStyle) {
                case SPREAD:
                    first.setHorizontalChainStyle(0);
                    return;
                case SPREAD_INSIDE:
                    first.setHorizontalChainStyle(1);
                    return;
                case PACKED:
                    first.setHorizontalChainStyle(2);
                    return;
                default:
                    break;
            }
        }
    }

    public ChainConstraintApplier(ConstraintSetState constraintSetState, ConstraintSetOptions constraintSetOptions) {
        super(constraintSetState, constraintSetOptions);
    }
}

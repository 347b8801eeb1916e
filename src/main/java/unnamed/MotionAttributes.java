/*
 * Reads motion-related XML attributes into public fields. A static SparseIntArray maps each
 * styleable attribute id to a case number from 1 to 10. applyAttributes walks only the attributes
 * present in the TypedArray and switches on that number to parse each one, passing the field's
 * current value as the default. The TypedArray is recycled at the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class MotionAttributes {
    /**
     * Filled once in the static block. Looking up an index that isn't mapped returns
     * SparseIntArray's default 0, which falls to the default branch and is ignored.
     */
    public static final SparseIntArray ATTR_MAP = new SparseIntArray();
    public int animateCircleAngleTo;
    public int animateRelativeTo;
    public int pathMotionArc;
    public float quantizeMotionPhase;
    public String easingName;
    public int quantizeMotionInterpolatorId;
    public int quantizeMotionSteps;
    public float motionStagger;
    public float motionPathRotate;

    static {
        ATTR_MAP.append(ResourceIds.Motion_motionPathRotate, 1);
        ATTR_MAP.append(ResourceIds.Motion_pathMotionArc, 2);
        ATTR_MAP.append(ResourceIds.Motion_transitionEasing, 3);
        ATTR_MAP.append(ResourceIds.Motion_drawPath, 4);
        ATTR_MAP.append(ResourceIds.Motion_animateRelativeTo, 5);
        ATTR_MAP.append(ResourceIds.Motion_animateCircleAngleTo, 6);
        ATTR_MAP.append(ResourceIds.Motion_motionStagger, 7);
        ATTR_MAP.append(ResourceIds.Motion_quantizeMotionSteps, 8);
        ATTR_MAP.append(ResourceIds.Motion_quantizeMotionPhase, 9);
        ATTR_MAP.append(ResourceIds.Motion_quantizeMotionInterpolator, 10);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds.Motion);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount counts only attributes actually set, so fields whose attributes are absent
        // keep their prior values.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (ATTR_MAP.get(index)) {
                case 1:
                    this.motionPathRotate = obtainStyledAttributes.getFloat(index, this.motionPathRotate);
                    break;
                case 2:
                    this.pathMotionArc = obtainStyledAttributes.getInt(index, this.pathMotionArc);
                    break;
                case 3:
                    // Type 3 is TypedValue.TYPE_STRING, so a string easing is read as text.
                    // Otherwise the integer indexes EasingBase.EASING_NAMES, and a value outside
                    // that array's range throws ArrayIndexOutOfBoundsException.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        String[] strArr = EasingBase.EASING_NAMES;
                        String easing = strArr[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.animateRelativeTo = AttributeReader.lookupId(obtainStyledAttributes, index, this.animateRelativeTo);
                    break;
                case 6:
                    this.animateCircleAngleTo = obtainStyledAttributes.getInteger(index, this.animateCircleAngleTo);
                    break;
                case 7:
                    this.motionStagger = obtainStyledAttributes.getFloat(index, this.motionStagger);
                    break;
                case 8:
                    this.quantizeMotionSteps = obtainStyledAttributes.getInteger(index, this.quantizeMotionSteps);
                    break;
                case 9:
                    this.quantizeMotionPhase = obtainStyledAttributes.getFloat(index, this.quantizeMotionPhase);
                    break;
                case 10:
                    // Type 1 is TypedValue.TYPE_REFERENCE: an interpolator given as a resource
                    // reference stores its resource id, with -1 when none resolves.
                    int type = obtainStyledAttributes.peekValue(index).type;
                    if (type != 1) {
                        if (type == 3) {
                            String string = obtainStyledAttributes.getString(index);
                            this.easingName = string;
                            // A '/' after the first character marks a resource path: "anim/x" has
                            // '/' at index 4 and stores the resource id. "/x" has it at index 0
                            // and, like a plain name, only sets easingName.
                            if (string.indexOf("/") > 0) {
                                this.quantizeMotionInterpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            obtainStyledAttributes.getInteger(index, this.quantizeMotionInterpolatorId);
                            break;
                        }
                    } else {
                        this.quantizeMotionInterpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    }
                default:
                    break;
            }
        }
        // Returns the TypedArray to the framework pool. It must not be read after this call, so
        // recycling runs once, after the loop.
        obtainStyledAttributes.recycle();
    }
}

/*
 * Implements one Function1 whose behaviour is picked by mode, applying the stored float amount to
 * an argument of a different Compose type. Depending on mode, it clips drawn content, sets
 * graphics layer properties, builds keyframe animations or hands the amount to a library helper.
 * Both fields are fixed at construction, and invoke reads them on every call. Invoke casts its
 * argument to the type the mode expects, so passing the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DraggableAnchorsConfig;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Constraints;

public final class ComposeLambdaBlock implements Function1 {
    public final int mode;
    public final float amount;

    /**
     * The constructor takes amount first and then mode, which is the reverse of the field order.
     */
    public ComposeLambdaBlock(float amount, int mode) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = amount;
        switch (mode) {
            case 0: {
                ContentDrawScope drawWithContent = (ContentDrawScope) obj;
                drawWithContent.getClass();
                // clip to the bottom part of the content, sized by the fraction
                float clippedHeight = Float.intBitsToFloat((int) (drawWithContent.getSize_NH_jbRc() & 4294967295L)) * f;
                // Size is packed into a long, with the width in the high 32 bits and the height in
                // the low 32 bits. For a height of 200 and f of 0.25, clippedHeight is 50 and top
                // is 150, so only rows 150 to 200 stay visible.
                float top = Float.intBitsToFloat((int) (drawWithContent.getSize_NH_jbRc() & 4294967295L)) - clippedHeight;
                float right = Float.intBitsToFloat((int) (drawWithContent.getSize_NH_jbRc() >> 32));
                float bottom = Float.intBitsToFloat((int) (drawWithContent.getSize_NH_jbRc() & 4294967295L));
                int clipOp = ClipOp.Companion.getIntersect_rtfAjoo();
                DrawContext drawContext = drawWithContent.getDrawContext();
                // The size is saved before the canvas is saved so that restoreCanvas can put both
                // back in the finally block, and the clip cannot leak into later drawing even if
                // drawContent throws.
                long previousSize = drawContext.getSize_NH_jbRc();
                drawContext.getCanvas().save();
                try {
                    drawContext.getTransform().clipRect_N_I0leg(0.0f, top, right, bottom, clipOp);
                    drawWithContent.drawContent();
                } finally {
                    DrawScopeHelpers.restoreCanvas(drawContext, previousSize);
                }
                return UnitSingleton.INSTANCE;
            }
            case 1:
                return BackdropScaffoldKt.b(f, (Constraints) obj);
            // The incoming value is unboxed only to check its type, so a null input throws. The
            // result is always the stored amount, boxed.
            case 2:
                ((Float) obj).floatValue();
                return f;
            case 3:
                return NavigationItemKt.a(f, (GraphicsLayerScope) obj);
            case 4: {
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                graphicsLayer.getClass();
                // Compose measures rotationZ in degrees, so the amount is used as an angle here.
                graphicsLayer.setRotationZ(f);
                return UnitSingleton.INSTANCE;
            }
            case 5:
                return PaddingKt.d(f, (InspectorInfo) obj);
            case 6: {
                KeyframesSpec.KeyframesSpecConfig keyframes = (KeyframesSpec.KeyframesSpecConfig) obj;
                keyframes.getClass();
                // The animation lasts 500 ms. For f of 20 the keyframes are -60 at 100 ms, -30 at
                // 300 ms and -20 at 500 ms, so it settles at -f.
                keyframes.setDurationMillis(500);
                keyframes.at(Float.valueOf(-60.0f), 100);
                keyframes.at(Float.valueOf(-(10.0f + f)), 300);
                keyframes.at(Float.valueOf(-f), 500);
                return UnitSingleton.INSTANCE;
            }
            case 7: {
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                graphicsLayer.getClass();
                graphicsLayer.setScaleX(f);
                graphicsLayer.setScaleY(f);
                graphicsLayer.setAlpha(f);
                // Scale and alpha both take the same fraction, and clipping is turned off so that
                // scaled content is not cut to the layer bounds.
                graphicsLayer.setClip(false);
                return UnitSingleton.INSTANCE;
            }
            case 8: {
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                graphicsLayer.getClass();
                graphicsLayer.setAlpha(f);
                return UnitSingleton.INSTANCE;
            }
            case 9: {
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                graphicsLayer.getClass();
                graphicsLayer.setAlpha(f);
                return UnitSingleton.INSTANCE;
            }
            case 10:
                return SwitchKt.h(f, (DraggableAnchorsConfig) obj);
            case 11: {
                KeyframesSpec.KeyframesSpecConfig keyframes = (KeyframesSpec.KeyframesSpecConfig) obj;
                keyframes.getClass();
                // The animation lasts 1200 ms. For f of 40 the keyframes are 40 at 100 ms, 20 at
                // 400 ms, -60 at 1000 ms and 0 at 1200 ms, and the easing is attached to the
                // keyframe at 1000 ms.
                keyframes.setDurationMillis(1200);
                keyframes.at(Float.valueOf(f), 100);
                keyframes.at(Float.valueOf(f * 0.5f), 400);
                keyframes.using(keyframes.at(Float.valueOf(-60.0f), 1000), EasingKt.getLinearOutSlowInEasing());
                keyframes.at(Float.valueOf(0.0f), 1200);
                return UnitSingleton.INSTANCE;
            }
            default:
                // The default case catches every mode not listed above, including negative values
                // and values above 11.
                return WideNavigationRailKt.d(f, (androidx.compose.material3.internal.DraggableAnchorsConfig) obj);
        }
    }
}

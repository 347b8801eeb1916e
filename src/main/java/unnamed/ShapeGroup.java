/*
 * Builds and draws a group of shape contents from a group model, with an optional transform
 * applied to all of them. The constructor turns the model's items into content objects, attaches a
 * transform holder when a transform item exists, and hands each path trimmer an iterator over the
 * contents. Drawing, bounds and path building walk the children from last to first, each starting
 * from the parent matrix combined with the group transform. The matrix, path and rectangle fields
 * are reused by every call, so each call overwrites what the previous one left in them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroup implements GroupContent, ValueChangeListener, ContentSource {

    public final String name;
    public final AnimatedDrawable drawable;
    public final boolean hidden;
    public final ArrayList contents;
    /** null if the group has no transform item. */
    public TransformHolder transform;
    public ArrayList pathList;

    /**
     * Items are converted in model order; any item whose toContent returns null is dropped, so the
     * list can be shorter than the model's item list.
     */
    private static ArrayList createContents(AnimatedDrawable drawable,
                                            AnimationComposition composition, LayerContainer layer, ShapeGroup2 group) {
        List<LayerContentModel> contentModels = group.getItems();
        ArrayList contents = new ArrayList(contentModels.size());
        for (int i = 0; i < contentModels.size(); i++) {
            ListPairHandler content = contentModels.get(i).toContent(drawable, composition, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    /**
     * Returns the first TransformItem among the items, or null when there is none; any later
     * transform items are ignored.
     */
    private static TransformItem findTransformItem(ShapeGroup2 group) {
        List<LayerContentModel> contentModels = group.getItems();
        for (int i = 0; i < contentModels.size(); i++) {
            LayerContentModel cm = contentModels.get(i);
            if (cm instanceof TransformItem) {
                return (TransformItem) cm;
            }
        }
        return null;
    }

    public ShapeGroup(AnimatedDrawable drawable, LayerContainer layer,
               ShapeGroup2 group, AnimationComposition composition) {
        this(
                drawable,
                layer,
                group.getName(),
                group.hidden,
                createContents(drawable, composition, layer, group),
                findTransformItem(group));
    }

    public ShapeGroup(AnimatedDrawable drawable, LayerContainer layer,
               String name, boolean hidden, ArrayList contents,
               TransformItem transform) {
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;
        // The holder is attached to the layer and registers this group as its listener.
        if (transform != null) {
            TransformHolder transholder = this.transform = new TransformHolder(transform);
            transholder.attach(layer);
            transholder.addListener(this);
        }

        // Trimmers are collected from last to first and the next loop walks that list backwards,
        // so they are attached in content order; each gets an iterator starting past the last
        // content, e.g. with contents [shape, trim] the iterator starts at index 2.
        ArrayList trims = new ArrayList();
        for (int i = contents.size() - 1; i >= 0; i--) {
            ListPairHandler c = (ListPairHandler) contents.get(i);
            if (c instanceof PathTrimmer) {
                trims.add((PathTrimmer) c);
            }
        }
        for (int i = trims.size() - 1; i >= 0; i--) {
            ((PathTrimmer) trims.get(i)).attachContents(contents.listIterator(contents.size()));
        }
    }

    @Override
    public void invalidate() {
        drawable.invalidateSelf();
    }

    @Override
    public void merge(List contentsBefore, List contentsAfter) {
        // Each child, from last to first, receives the contents before this group plus the
        // children already visited after it, and the children before it; e.g. for [a, b, c], c
        // gets contentsBefore and [a, b], then b gets contentsBefore plus c and [a].
        int i1 = contentsBefore.size();
        List list = contents;
        List list1 = new ArrayList(i1 + list.size());
        list1.addAll(contentsBefore);
        for (int i = list.size() - 1; i >= 0; i--) {
            ListPairHandler content = (ListPairHandler) list.get(i);
            content.merge(list1, list.subList(0, i));
            list1.add(content);
        }
    }

    @Override
    public void computeBounds(RectF bounds, Matrix parentMatrix, boolean computeTight) {
        Matrix matrix = this.matrix;
        matrix.set(parentMatrix);
        if (null != transform) {
            matrix.preConcat(transform.getMatrix());
        }
        RectF tempBounds = this.tempBounds;
        // Each GroupContent child writes its bounds into tempBounds, which is then unioned into
        // the caller's bounds, so bounds is never shrunk here.
        tempBounds.set(0, 0, 0, 0);
        List list = contents;
        for (int i = list.size() - 1; i >= 0; i--) {
            ListPairHandler content = (ListPairHandler) list.get(i);
            if (content instanceof GroupContent) {
                ((GroupContent) content).computeBounds(tempBounds, matrix, computeTight);
                bounds.union(tempBounds);
            }
        }
    }

    public final LayerCompositor compositor = new LayerCompositor();
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF tempBounds = new RectF();

    /**
     * Stops counting at the second GroupContent child; children of other kinds do not count.
     */
    public boolean hasMultipleShapes() {
        int count = 0;
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof GroupContent) {
                count++;
                if (count >= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public final RangeListBuilder layerPaint = new RangeListBuilder(6, (byte) 0);
    public final RectF layerBounds = new RectF();

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ColorFilterParams colorFilterParams) {
        // A hidden group draws nothing and leaves the shared matrix untouched.
        if (hidden) {
            return;
        }
        Matrix matrix = this.matrix;
        matrix.set(parentMatrix);
        TransformHolder transform = this.transform;
        int alpha = parentAlpha;
        if (null != transform) {
            matrix.preConcat(transform.getMatrix());
            // Opacity is a percentage of the parent alpha, taken as 100 when the holder has no
            // opacity; e.g. opacity 50 with parentAlpha 200 gives 50 / 100 * 200 = 100, since the
            // division and multiplication by 255 cancel before the int cast.
            alpha = (int) ((null == transform.getOpacity() ? 100
                    : ((Integer) transform.getOpacity().getValue()).intValue()) / 100.0f * alpha / 255.0f * 255.0f);
        }
        AnimatedDrawable d = drawable;
        // Draw into an offscreen layer when alpha or a color filter must apply to the group as a whole.
        boolean i = (d.layerAlphaEnabled && hasMultipleShapes() && alpha != 255)
                || (colorFilterParams != null && d.colorFilterLayerEnabled && hasMultipleShapes());
        // With a layer the children draw at full alpha and the group alpha is applied once to the
        // whole layer, so overlapping shapes are not faded separately.
        int targetAlpha = i ? 255 : alpha;

        LayerCompositor compositor = this.compositor;
        if (i) {
            RectF layerBounds = this.layerBounds;
            layerBounds.set(0, 0, 0, 0);
            // The parent matrix is passed because computeBounds adds the group transform itself.
            computeBounds(layerBounds, parentMatrix, true);
            RangeListBuilder layerPaint = this.layerPaint;
            // The layer paint carries the group alpha in size and the filter in data; a filter
            // whose color alpha is 0 or less is dropped, and children always get no filter since
            // the layer applies it.
            layerPaint.size = alpha;
            if (colorFilterParams != null) {
                if (Color.alpha(colorFilterParams.color) <= 0) {
                    colorFilterParams = null;
                }
                layerPaint.data = colorFilterParams;
                colorFilterParams = null;
            } else {
                layerPaint.data = null;
            }
            canvas = compositor.begin(canvas, layerBounds, layerPaint);
        } else if (colorFilterParams != null) {
            // setAlpha runs on a new ColorFilterParams built from the caller's, so the caller's
            // object keeps its own alpha.
            ColorFilterParams colorFilterParams2 = new ColorFilterParams(colorFilterParams);
            colorFilterParams2.setAlpha(targetAlpha);
            colorFilterParams = colorFilterParams2;
        }
        List list = this.contents;
        // Children draw from last to first, so the first content is drawn last and ends up on top.
        for (int j = list.size() - 1; j >= 0; j--) {
            Object content = list.get(j);
            if (content instanceof GroupContent) {
                ((GroupContent) content).draw(canvas, matrix, targetAlpha, colorFilterParams);
            }
        }
        if (i) {
            // Closes the layer opened by begin, and runs only when begin did.
            compositor.finish();
        }
    }

    public List<ListPairHandler> getContents() {
        // Returns the live list, so changes made through it change what the group draws.
        return contents;
    }

    public String getName() {
        return name;
    }

    /**
     * Children's paths are added from last to first under the group transform alone, without any
     * parent matrix; a hidden group yields an empty path, and the returned Path is the shared
     * field that the next call resets.
     */
    public Path getPath() {
        Matrix matrix = this.matrix;
        matrix.reset();
        TransformHolder transform = this.transform;
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        Path path = this.path;
        path.reset();
        if (hidden) {
            return path;
        }
        List list = this.contents;
        for (int i = list.size() - 1; i >= 0; i--) {
            ListPairHandler content = (ListPairHandler) list.get(i);
            if (content instanceof ValueChangeListener) {
                path.addPath(((ValueChangeListener) content).getPath(), matrix);
            }
        }
        return path;
    }

    public List<ValueChangeListener> getPathList() {
        // Built once on the first call from the ValueChangeListener children in content order;
        // later calls return the same cached list.
        if (pathList == null) {
            pathList = new ArrayList();
            for (int i = 0; i < contents.size(); i++) {
                ListPairHandler listPairHandler = (ListPairHandler) contents.get(i);
                if (listPairHandler instanceof ValueChangeListener) {
                    pathList.add((ValueChangeListener) listPairHandler);
                }
            }
        }
        return pathList;
    }

    public Matrix getTransformationMatrix() {
        TransformHolder transformHolder = transform;
        if (transformHolder != null) {
            return transformHolder.getMatrix();
        }
        // Without a transform the shared matrix is reset to identity and returned, so a later
        // draw, computeBounds or getPath call overwrites it.
        Matrix mIdentity = matrix;
        mIdentity.reset();
        return mIdentity;
    }

}

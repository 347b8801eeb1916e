/*
 * Draws one image layer. The bitmap comes from the drawable's fetchBitmap for the layer's
 * reference id, or else from the composition image entry looked up once at construction.
 * computeBounds and draw size the image as the entry's or the bitmap's pixels times display
 * density, chosen by the drawable's maintain-original-bounds setting. When a clip effect is
 * present, from the caller or a drop shadow, drawing goes through a lazily created EffectRenderer
 * into the canvas it returns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Renders a static image on a layer.
 */
public final class ImageLayer extends LayerContainer {

    public final ImagePaint paint;

    /**
     * Null when the drawable has no composition or the id has no image; draw then does nothing.
     */
    public final ImageCacheEntry asset;

    /**
     * These rects are reused across draws to avoid allocation on every frame.
     */
    public final Rect srcRect = new Rect();

    public final Rect dstRect = new Rect();

    public final RectF dstRectF = new RectF();

    public EffectRenderer effectRenderer;

    public RangeListBuilder effectParams;

    public DropShadow dropShadow;

    public ImageLayer(AnimatedDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
        paint = new ImagePaint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        String refId = layerModel.getRefId();

        ImageCacheEntry lse = (lottieDrawable.composition == null) ? null :
                (ImageCacheEntry) lottieDrawable.composition.getImages().get(refId);

        asset = lse;

        if(getDropShadowEffect() != null) {

            dropShadow = new DropShadow(this, this, getDropShadowEffect());

        }
    }

    /**
     * A bitmap returned by fetchBitmap takes precedence over the entry's bitmap; null results when
     * neither source has one.
     */
    private Bitmap getBitmap() {
        String refId = layerModel.getRefId();
        Bitmap bitmap = lottieDrawable.fetchBitmap(refId);
        if (bitmap != null) {
            return bitmap;
        }

        ImageCacheEntry asset = this.asset;
        if (asset != null) {
            return asset.getBitmap();
        }


        return null;
    }


    @Override
    public final void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.computeBounds(outBounds, parentMatrix, applyParents);
        if (asset != null) {
            float density = GraphicsUtils.getDisplayDensity();
            boolean maintainOriginalImageBounds = lottieDrawable.getMaintainOriginalImageBounds();
            // Example: an entry of 100x50 at density 2 gives bounds of 200x100, whatever the
            // decoded bitmap's size.
            if (maintainOriginalImageBounds) {
                outBounds.set(0, 0, asset.getWidth() * density,
                        asset.getHeight() * density);
            } else {
                Bitmap bitmap = getBitmap();
                if (bitmap != null) {
                    outBounds.set(0, 0, bitmap.getWidth() * density,
                            bitmap.getHeight() * density);
                } else {
                    outBounds.set(0, 0, asset.getWidth() * density,
                            asset.getHeight() * density);
                }
            }

            // The bounds end up mapped through this layer's transform matrix; without an entry the
            // bounds from the base class stand.
            transformMatrix.mapRect(outBounds);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha,ClipEffect parentClipProperties) {

        Bitmap bitmap = getBitmap();
        // Even a bitmap from fetchBitmap is not drawn unless the entry also exists.
        if (bitmap == null || bitmap.isRecycled() || asset == null) {
            return;
        }
        float density = GraphicsUtils.getDisplayDensity();

        paint.setAlpha(parentAlpha);

        if(dropShadow != null){
            // The drop shadow's result replaces the caller's clip properties for the rest of this
            // draw.
            parentClipProperties = dropShadow.apply(parentMatrix, parentAlpha);
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The source is the whole bitmap, so it is scaled into dstRect. For example, a 50x50
        // bitmap with a 100x100 entry, density 1 and original bounds kept is drawn at 100x100.
        srcRect.set(0, 0, bitmapWidth, bitmapHeight);
        boolean maintainOriginalImageBounds = lottieDrawable.getMaintainOriginalImageBounds();
        if (maintainOriginalImageBounds) {
            dstRect.set(0, 0, (int) (asset.getWidth() * density),
                    (int) (asset.getHeight() * density));
        } else {
            dstRect.set(0, 0, (int) (bitmap.getWidth() * density),
                    (int) (bitmap.getHeight() * density));
        }

        boolean useRenderNode = parentClipProperties != null;
        if (useRenderNode) {
            if (effectRenderer == null) {
                effectRenderer = new EffectRenderer();
            }
            if (effectParams == null) {
                effectParams = new RangeListBuilder(6, (byte) 0);
            }
            RangeListBuilder params = effectParams;
            // Parameters are reset on each draw. Alpha stays 255, and parentAlpha is applied to a
            // fresh copy of the clip effect instead.
            params.alpha = 255;
            params.clipEffect = null;
            ClipEffect clipEffect = new ClipEffect(parentClipProperties);
            params.clipEffect = clipEffect;
            clipEffect.applyAlpha(parentAlpha);

            // The destination is mapped through parentMatrix so the renderer receives the bounds
            // the bitmap will cover after that transform.
            dstRectF.set(dstRect.left, dstRect.top, dstRect.right, dstRect.bottom);
            parentMatrix.mapRect(dstRectF);
            canvas = effectRenderer.render(canvas, dstRectF, effectParams);
        }

        canvas.save();
        canvas.concat(parentMatrix);
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        if (useRenderNode) {
            effectRenderer.finish();
            if (effectRenderer.renderMode == EffectMode.RENDER_NODE) {
                return;
            }
        }
        canvas.restore();
    }
}

/*
 * Keeps two matrices: a base fit recomputed from the bitmap and view sizes on each layout or new
 * bitmap, and suppMatrix holding the user's zoom and pan, applied after the fit. Every change to
 * suppMatrix goes through updateMatrix, so the displayed matrix stays in step. Scale is read from
 * suppMatrix, so 1 means fitted, and zoomTo and panBy pull the bitmap back inside bounds after
 * each move.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view (scale 1) and zoomed and moved on top of that fit.
 */
public class ImageViewTouchBase extends ImageView {
    /**
     * Bound to the main looper, so work posted from any thread runs where views may be touched.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final RotatedBitmap rotatedBitmap = new RotatedBitmap();
    /**
     * Zoom and pan applied after the matrix that fits the bitmap to the view.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch array reused by getScale, so reading the matrix values allocates nothing.
     */
    private final float[] values = new float[9];

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap fitted to the view, unzoomed.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        rotatedBitmap.setBitmap(bitmap);
        // A new bitmap drops any earlier zoom and pan.
        suppMatrix.reset();
        updateMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    private void updateMatrix() {
        Matrix matrix = new Matrix();
        float width = rotatedBitmap.width;
        float height = rotatedBitmap.height;
        if (rotatedBitmap.bitmap != null && width > 0 && height > 0) {
            // Fit example: a 2000×1000 bitmap in a 1000×1000 view gives fit 0.5, shown at 1000×500
            // and moved down 250 to centre it.
            float fit = Math.min(getWidth() / width, getHeight() / height);
            matrix.setScale(fit, fit);
            matrix.postTranslate((getWidth() - width * fit) / 2, (getHeight() - height * fit) / 2);
        }
        // suppMatrix is applied after the fit, so zoom and pan act in view coordinates.
        matrix.postConcat(suppMatrix);
        setImageMatrix(matrix);
    }

    /**
     * The bitmap's bounds on the view.
     */
    final RectF getBitmapRect() {
        RectF rect = new RectF(0, 0, rotatedBitmap.width, rotatedBitmap.height);
        getImageMatrix().mapRect(rect);
        return rect;
    }

    /**
     * 1 when fitted to the view.
     */
    final float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    final float getMaxZoom() {
        return 3.0f;
    }

    /**
     * Zooms to the scale about the point, keeping the bitmap within bounds.
     */
    final void zoomTo(float scale, float centerX, float centerY) {
        // The ratio to the present scale: going from 2 to 3 scales by 1.5 about the point.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        panBy(0, 0);
    }

    /**
     * Moves the bitmap, even out of bounds.
     */
    final void translateBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        updateMatrix();
    }

    /**
     * Moves the bitmap, then back within bounds.
     */
    final void panBy(float dx, float dy) {
        translateBy(dx, dy);
        RectF offset = getCenterOffset();
        translateBy(offset.left, offset.top);
    }

    /**
     * In left and top, the move that centres the bitmap where it is smaller than the view, or
     * closes a gap at an edge where it is larger; 0 where none is needed.
     */
    final RectF getCenterOffset() {
        if (rotatedBitmap.bitmap == null)
            return new RectF();
        RectF rect = getBitmapRect();
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size)
            return (size - end - start) / 2;
        if (start > 0)
            return -start;
        return end < size ? size - end : 0;
    }
}

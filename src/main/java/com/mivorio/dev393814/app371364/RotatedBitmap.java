/*
 * Holds a bitmap with a rotation in degrees and keeps width and height as the axis-aligned size of
 * the rotated bitmap. setBitmap records the source size and recomputes the bounds. Changing
 * rotation directly does not update width or height until computeBounds runs again.
 */
package com.mivorio.dev393814.app371364;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap
{
  Bitmap bitmap;
  int height;
  int rotation = 0;
  int sourceHeight;
  int sourceWidth;
  int width;

  public RotatedBitmap()
  {
    // With a null bitmap, setBitmap returns early, so all sizes stay 0.
    setBitmap(null);
  }

  // Computes the size of the bitmap's bounds after rotation.
  final void computeBounds()
  {
    Matrix matrix = new Matrix();
    int halfWidth = this.sourceWidth / 2;
    int halfHeight = this.sourceHeight / 2;
    matrix.preTranslate(-halfWidth, -halfHeight);
    matrix.postRotate(this.rotation);
    // The translations move the rectangle but do not change its size, so only the rotation affects
    // width and height.
    int offset = this.sourceWidth / 2;
    matrix.postTranslate(offset, offset);
    RectF bounds = new RectF(0.0F, 0.0F, this.sourceWidth, this.sourceHeight);
    // mapRect replaces the rectangle with the axis-aligned bounds of its rotated corners. A
    // 200x100 source at rotation 90 gives width 100 and height 200, and at 45 about 212 by 212.
    matrix.mapRect(bounds);
    this.width = ((int)bounds.width());
    this.height = ((int)bounds.height());
  }

  public final void setBitmap(Bitmap bitmap)
  {
    this.bitmap = bitmap;
    // Passing null clears the bitmap but leaves the previous sizes as they were.
    if (this.bitmap == null)
      return;
    this.sourceWidth = bitmap.getWidth();
    this.sourceHeight = bitmap.getHeight();
    computeBounds();
  }
}

/*
 * Draws a bitmap at the origin of its content space and leaves placement and scale to Overlay.
 */
package com.picsart.studio.brushlib.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A picture (photo or sticker) placed over a layer. */
public final class ImageOverlay extends Overlay {
    public final Bitmap bitmap;
    // True when the picture is a sticker known by its image id.
    public final boolean hasImageId;
    /**
     * Bitmap filtering smooths the picture when the overlay scale resizes it.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ImageOverlay(Bitmap bitmap, boolean hasImageId) {
        this.bitmap = bitmap;
        this.hasImageId = hasImageId;
    }

    public boolean containingImageId() {
        return hasImageId;
    }

    public void recycle() {
        // Drawing a recycled bitmap fails, so call this only once the overlay will no longer be
        // drawn.
        bitmap.recycle();
    }

    @Override
    public RectF getContentBounds() {
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }
}

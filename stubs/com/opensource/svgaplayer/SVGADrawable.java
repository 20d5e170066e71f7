// Stand-in for SVGAPlayer's SVGADrawable: draws one frame of an SVGAVideoEntity's image sprites,
// fitted into its bounds, with the dynamic entity's bitmaps in place of the images they replace.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    int currentFrame;
    boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared) {
            return;
        }
        Rect bounds = getBounds();
        // The movie is always scaled to fit and centred in the bounds. SVGAPlayer instead follows
        // the scale type of the SVGAImageView that holds the drawable.
        float scale = Math.min(bounds.width() / videoItem.viewBoxWidth, bounds.height() / videoItem.viewBoxHeight);
        float dx = bounds.left + (bounds.width() - videoItem.viewBoxWidth * scale) / 2;
        float dy = bounds.top + (bounds.height() - videoItem.viewBoxHeight * scale) / 2;
        // Only sprites with an image key are drawn here. SVGAPlayer also draws vector shapes, text
        // and dynamic drawers.
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (sprite.imageKey == null || currentFrame >= sprite.frames.size()) {
                continue;
            }
            float[] f = sprite.frames.get(currentFrame);
            Bitmap bitmap = dynamicItem.dynamicImages.get(sprite.imageKey);
            if (bitmap == null) {
                bitmap = videoItem.images.get(sprite.imageKey);
            }
            if (bitmap == null || f[0] <= 0 || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                continue;
            }
            Matrix transform = new Matrix();
            transform.setValues(new float[]{f[3], f[5], f[7], f[4], f[6], f[8], 0, 0, 1});
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
            matrix.preConcat(transform);
            matrix.preScale(f[1] / bitmap.getWidth(), f[2] / bitmap.getHeight());
            paint.setAlpha((int) (Math.min(1f, f[0]) * 255));
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}

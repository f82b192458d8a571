package ef.eflatun.brickscamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * Bitmap helpers
 */
public class ImageUtils {

    /**
     * Draws a drawable over the bottom-right corner of a copy of the photo
     *
     * @param context     context whose resources hold the watermark
     * @param source      photo
     * @param watermarkId drawable id of the watermark
     * @return watermarked photo, at the photo's size
     */
    public static Bitmap addWatermark(Context context, Bitmap source, int watermarkId) {
        // Canvas needs a mutable bitmap; drawing on a copy leaves the source untouched.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), watermarkId);
        // A 100x80 photo and a 20x10 mark put the mark's top left at (80, 70).
        new Canvas(result).drawBitmap(watermark, result.getWidth() - watermark.getWidth(),
                result.getHeight() - watermark.getHeight(), null);
        return result;
    }
}

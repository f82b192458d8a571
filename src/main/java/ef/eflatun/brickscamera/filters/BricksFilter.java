package ef.eflatun.brickscamera.filters;

import android.app.Activity;

/**
 * Mosaic of toy bricks; the shader sets the size of a brick
 */
public class BricksFilter extends BaseFilterEffect {
    /**
     * The caller picks the shader; construct only with a current GL context.
     */
    public BricksFilter(Activity act, int fragmentShaderId) {
        super(act, fragmentShaderId);
    }
}

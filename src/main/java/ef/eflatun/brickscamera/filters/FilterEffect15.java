/*
 * Builds a shader filter from raw resource sharpen; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect15 extends BaseFilterEffect {
    public FilterEffect15(Activity act) {
        super(act, R.raw.sharpen);
    }
}

/*
 * Builds a shader filter from raw resource vignette; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect7 extends BaseFilterEffect {
    public FilterEffect7(Activity act) {
        super(act, R.raw.vignette);
    }
}

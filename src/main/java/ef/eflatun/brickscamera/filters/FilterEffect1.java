/*
 * Builds a shader filter from raw resource grayscale; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect1 extends BaseFilterEffect {
    public FilterEffect1(Activity act) {
        super(act, R.raw.grayscale);
    }
}

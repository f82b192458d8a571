/*
 * Builds a shader filter from raw resource negative; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect3 extends BaseFilterEffect {
    public FilterEffect3(Activity act) {
        super(act, R.raw.negative);
    }
}

/*
 * Builds a shader filter from raw resource blur; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect14 extends BaseFilterEffect {
    public FilterEffect14(Activity act) {
        super(act, R.raw.blur);
    }
}

/*
 * Builds a shader filter from raw resource mirror; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect6 extends BaseFilterEffect {
    public FilterEffect6(Activity act) {
        super(act, R.raw.mirror);
    }
}

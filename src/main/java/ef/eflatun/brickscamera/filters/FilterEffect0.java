/*
 * Builds a shader filter from raw resource original; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect0 extends BaseFilterEffect {
    public FilterEffect0(Activity act) {
        super(act, R.raw.original);
    }
}

/*
 * Builds a shader filter from raw resource warm; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect9 extends BaseFilterEffect {
    public FilterEffect9(Activity act) {
        super(act, R.raw.warm);
    }
}

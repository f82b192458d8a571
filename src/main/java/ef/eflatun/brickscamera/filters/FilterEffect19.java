/*
 * Builds a shader filter from raw resource thermal; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect19 extends BaseFilterEffect {
    public FilterEffect19(Activity act) {
        super(act, R.raw.thermal);
    }
}

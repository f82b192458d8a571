/*
 * Builds a shader filter from raw resource sepia; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect2 extends BaseFilterEffect {
    public FilterEffect2(Activity act) {
        super(act, R.raw.sepia);
    }
}

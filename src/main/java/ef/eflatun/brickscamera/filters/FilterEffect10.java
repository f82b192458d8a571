/*
 * Builds a shader filter from raw resource cool; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect10 extends BaseFilterEffect {
    public FilterEffect10(Activity act) {
        super(act, R.raw.cool);
    }
}

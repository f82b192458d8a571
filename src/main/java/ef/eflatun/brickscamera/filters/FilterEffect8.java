/*
 * Builds a shader filter from raw resource black_white; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect8 extends BaseFilterEffect {
    public FilterEffect8(Activity act) {
        super(act, R.raw.black_white);
    }
}

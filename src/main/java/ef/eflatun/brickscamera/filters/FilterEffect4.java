/*
 * Builds a shader filter from raw resource posterize; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect4 extends BaseFilterEffect {
    public FilterEffect4(Activity act) {
        super(act, R.raw.posterize);
    }
}

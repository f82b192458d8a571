/*
 * Builds a shader filter from raw resource high_contrast; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect11 extends BaseFilterEffect {
    public FilterEffect11(Activity act) {
        super(act, R.raw.high_contrast);
    }
}

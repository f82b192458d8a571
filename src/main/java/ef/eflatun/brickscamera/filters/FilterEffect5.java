/*
 * Builds a shader filter from raw resource pixelate; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect5 extends BaseFilterEffect {
    public FilterEffect5(Activity act) {
        super(act, R.raw.pixelate);
    }
}

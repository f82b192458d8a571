/*
 * Builds a shader filter from raw resource wave; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect16 extends BaseFilterEffect {
    public FilterEffect16(Activity act) {
        super(act, R.raw.wave);
    }
}

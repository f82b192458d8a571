/*
 * Builds a shader filter from raw resource scan_lines; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect17 extends BaseFilterEffect {
    public FilterEffect17(Activity act) {
        super(act, R.raw.scan_lines);
    }
}

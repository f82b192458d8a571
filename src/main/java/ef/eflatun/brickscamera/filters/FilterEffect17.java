package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

/**
 * Filter: scan lines
 */
public class FilterEffect17 extends BaseFilterEffect {
    public FilterEffect17(Activity act) {
        super(act, R.raw.scan_lines);
    }
}

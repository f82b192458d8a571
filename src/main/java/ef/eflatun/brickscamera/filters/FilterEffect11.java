package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

/**
 * Filter: high contrast
 */
public class FilterEffect11 extends BaseFilterEffect {
    public FilterEffect11(Activity act) {
        super(act, R.raw.high_contrast);
    }
}

/*
 * Builds a shader filter from raw resource film_grain; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect18 extends BaseFilterEffect {
    public FilterEffect18(Activity act) {
        super(act, R.raw.film_grain);
    }
}

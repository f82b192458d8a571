/*
 * Builds a shader filter from raw resource edges; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect12 extends BaseFilterEffect {
    public FilterEffect12(Activity act) {
        super(act, R.raw.edges);
    }
}

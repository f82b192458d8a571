/*
 * Builds a shader filter from raw resource channel_swap; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect20 extends BaseFilterEffect {
    public FilterEffect20(Activity act) {
        super(act, R.raw.channel_swap);
    }
}

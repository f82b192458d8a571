/*
 * Builds a shader filter from raw resource emboss; construct it on the GL thread.
 */
package ef.eflatun.brickscamera.filters;

import android.app.Activity;

import ef.eflatun.brickscamera.R;

public class FilterEffect13 extends BaseFilterEffect {
    public FilterEffect13(Activity act) {
        super(act, R.raw.emboss);
    }
}

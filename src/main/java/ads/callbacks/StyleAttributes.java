/*
 * Groups the two template-type attribute resource ids into one shared array.
 */
package ads.callbacks;

import com.lanrivex.ff.tool.free.R;

public final class StyleAttributes {

    public static final int[] attributeIds = {R.attr.fan_template_type, R.attr.gnt_template_type};

}

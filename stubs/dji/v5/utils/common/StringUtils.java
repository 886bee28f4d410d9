// Stands in for DJI MSDK v5's dji.v5.utils.common.StringUtils (an API shell in the served jar): a string resource,
// formatted with its arguments.
package dji.v5.utils.common;

import android.content.Context;

public class StringUtils {
    private StringUtils() {
    }

    public static String getResStr(Context context, int resId, Object... args) {
        return args.length == 0 ? context.getString(resId) : context.getString(resId, args);
    }
}

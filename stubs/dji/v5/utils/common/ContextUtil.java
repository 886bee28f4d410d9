// Stands in for DJI MSDK v5's dji.v5.utils.common.ContextUtil (the served jar's copy is an API shell whose bytecode
// does not verify): the application context the SDK was initialised with.
package dji.v5.utils.common;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    private ContextUtil() {
    }

    public static void init(Context context) {
        ContextUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

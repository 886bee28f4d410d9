// Stands in for DJI MSDK v5's dji.v5.utils.common.LogUtils (an API shell in the served jar): tags from the caller's
// class, messages joined and written to the Android log.
package dji.v5.utils.common;

import android.util.Log;

public class LogUtils {
    private LogUtils() {
    }

    public static String getTag(Object object) {
        return object.getClass().getSimpleName();
    }

    public static void i(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void e(String tag, Object... messages) {
        Log.e(tag, join(messages));
    }

    private static String join(Object... messages) {
        StringBuilder text = new StringBuilder();
        for (Object m : messages) text.append(text.length() == 0 ? "" : " ").append(m);
        return text.toString();
    }
}

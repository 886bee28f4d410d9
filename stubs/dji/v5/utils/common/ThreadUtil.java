// Stands in for DJI MSDK v5's dji.v5.utils.common.ThreadUtil (an API shell in the served jar): runs a task on the
// main thread, at once when called there.
package dji.v5.utils.common;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}

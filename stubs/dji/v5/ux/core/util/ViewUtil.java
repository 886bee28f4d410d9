// Stands in for DJI UX SDK's dji.v5.ux.core.util.ViewUtil: short messages to the user, shown on the main thread
// (callers call it from background coroutines).
package dji.v5.ux.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static void showToast(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}

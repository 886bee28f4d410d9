// Stands in for DJI UX SDK's dji.v5.ux.core.util.ViewUtil: short messages to the user.
package dji.v5.ux.core.util;

import android.content.Context;
import android.widget.Toast;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

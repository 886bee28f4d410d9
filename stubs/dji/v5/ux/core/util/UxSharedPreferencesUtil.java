// Stands in for DJI UX SDK's dji.v5.ux.core.util.UxSharedPreferencesUtil: the UX SDK's shared preferences.
package dji.v5.ux.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class UxSharedPreferencesUtil {
    private static SharedPreferences preferences;

    private UxSharedPreferencesUtil() {
    }

    public static synchronized void initialize(@NonNull Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("uxsdk_preferences", Context.MODE_PRIVATE);
        }
    }

    @NonNull
    public static synchronized SharedPreferences getPreferences() {
        if (preferences == null) throw new IllegalStateException("UxSharedPreferencesUtil is not initialized");
        return preferences;
    }

    public static String getString(@NonNull String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putString(@NonNull String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}

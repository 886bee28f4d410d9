// Stands in for DJI UX SDK's dji.v5.ux.core.communication.GlobalPreferencesManager: holds the app's preferences.
package dji.v5.ux.core.communication;

import androidx.annotation.Nullable;

public final class GlobalPreferencesManager {
    private static GlobalPreferencesInterface instance;

    private GlobalPreferencesManager() {
    }

    public static synchronized void initialize(@Nullable GlobalPreferencesInterface globalPreferences) {
        instance = globalPreferences;
    }

    public static synchronized GlobalPreferencesInterface getInstance() {
        return instance;
    }
}

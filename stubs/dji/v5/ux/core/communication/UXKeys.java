// Stands in for DJI UX SDK's dji.v5.ux.core.communication.UXKeys: makes the keys widgets broadcast under.
package dji.v5.ux.core.communication;

import androidx.annotation.NonNull;

public class UXKeys {
    protected UXKeys() {
    }

    @NonNull
    public static UXKey create(@NonNull String keyName) {
        return new UXKey(keyName);
    }
}

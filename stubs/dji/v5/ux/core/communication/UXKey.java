// Stands in for DJI UX SDK's dji.v5.ux.core.communication.UXKey: a key of the UX SDK's in-memory store.
package dji.v5.ux.core.communication;

import androidx.annotation.NonNull;

public class UXKey {
    private final String key;

    protected UXKey(@NonNull String key) {
        this.key = key;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UXKey && key.equals(((UXKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

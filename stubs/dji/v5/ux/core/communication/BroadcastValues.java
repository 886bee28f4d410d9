// Stands in for DJI UX SDK's dji.v5.ux.core.communication.BroadcastValues: a store key's previous and current value.
package dji.v5.ux.core.communication;

import androidx.annotation.Nullable;

public final class BroadcastValues {
    private final Object previousValue;
    private final Object currentValue;

    public BroadcastValues(@Nullable Object previousValue, @Nullable Object currentValue) {
        this.previousValue = previousValue;
        this.currentValue = currentValue;
    }

    @Nullable
    public Object getPreviousValue() {
        return previousValue;
    }

    @Nullable
    public Object getCurrentValue() {
        return currentValue;
    }
}

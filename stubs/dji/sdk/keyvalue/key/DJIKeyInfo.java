// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.DJIKeyInfo (the served jar holds only an API shell of it):
// names one key of a component; DJIKey adds which component and lens it is asked of.
package dji.sdk.keyvalue.key;

import androidx.annotation.NonNull;

public class DJIKeyInfo<T> {
    private final String componentType;
    private final String identifier;

    DJIKeyInfo(String componentType, String identifier) {
        this.componentType = componentType;
        this.identifier = identifier;
    }

    String getComponentType() {
        return componentType;
    }

    public String getIdentifier() {
        return identifier;
    }

    @NonNull
    @Override
    public String toString() {
        return componentType + "." + identifier;
    }
}

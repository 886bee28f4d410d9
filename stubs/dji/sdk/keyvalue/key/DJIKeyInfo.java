// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.DJIKeyInfo (the served jar holds only an API shell of it):
// names one key of a component; DJIKey adds which component and lens it is asked of. A key of the component as a
// whole (the camera's mode) is the same whichever lens it is asked of.
package dji.sdk.keyvalue.key;

import androidx.annotation.NonNull;

public class DJIKeyInfo<T> {
    private final String componentType;
    private final String identifier;
    private final boolean ofWholeComponent;

    DJIKeyInfo(String componentType, String identifier) {
        this(componentType, identifier, false);
    }

    DJIKeyInfo(String componentType, String identifier, boolean ofWholeComponent) {
        this.componentType = componentType;
        this.identifier = identifier;
        this.ofWholeComponent = ofWholeComponent;
    }

    boolean isOfWholeComponent() {
        return ofWholeComponent;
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

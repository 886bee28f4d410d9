// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.DJIKey (the served jar holds only an API shell of it): one key
// asked of one component (product, component index, lens type, lens index). Two keys are equal when they name
// the same key of the same component (and lens, unless the key is the component's as a whole), so the simulated
// aircraft keeps one value per key.
package dji.sdk.keyvalue.key;

import androidx.annotation.NonNull;

import java.util.Objects;

public class DJIKey<T> {
    protected final int mProductId;
    protected final int mComponentIndex;
    protected final int mSubComponentIndex;
    protected final int mSubComponentType;
    protected final DJIKeyInfo<T> mKeyInfo;

    DJIKey(int productId, int componentIndex, int subComponentType, int subComponentIndex, DJIKeyInfo<T> keyInfo) {
        mProductId = productId;
        mComponentIndex = componentIndex;
        mSubComponentType = subComponentType;
        mSubComponentIndex = subComponentIndex;
        mKeyInfo = keyInfo;
    }

    public int getComponentIndex() {
        return mComponentIndex;
    }

    public int getSubComponentType() {
        return mSubComponentType;
    }

    public DJIKeyInfo<T> getKeyInfo() {
        return mKeyInfo;
    }

    private int lens() {
        return mKeyInfo.isOfWholeComponent() ? -1 : mSubComponentType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DJIKey)) return false;
        DJIKey<?> other = (DJIKey<?>) o;
        return mProductId == other.mProductId && mComponentIndex == other.mComponentIndex
                && mSubComponentIndex == other.mSubComponentIndex && lens() == other.lens()
                && mKeyInfo.getComponentType().equals(other.mKeyInfo.getComponentType())
                && mKeyInfo.getIdentifier().equals(other.mKeyInfo.getIdentifier());
    }

    @Override
    public int hashCode() {
        return Objects.hash(mProductId, mComponentIndex, mSubComponentIndex, lens(),
                mKeyInfo.getComponentType(), mKeyInfo.getIdentifier());
    }

    @NonNull
    @Override
    public String toString() {
        return mKeyInfo + "[" + mComponentIndex + "/" + mSubComponentType + "]";
    }

    public static class ActionKey<P, R> extends DJIKey<P> {
        ActionKey(int productId, int componentIndex, int subComponentType, int subComponentIndex,
                  DJIActionKeyInfo<P, R> keyInfo) {
            super(productId, componentIndex, subComponentType, subComponentIndex, keyInfo);
        }
    }
}

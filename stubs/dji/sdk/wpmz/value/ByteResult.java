// Stands in for DJI WPMZ's dji.sdk.wpmz.value.ByteResult (the WPMZ library is not served):
// a value read from bytes and the index just past it, as the committed WPMZ classes read them.
package dji.sdk.wpmz.value;

public class ByteResult<T> {
    public T result;
    public int endIndex;

    public ByteResult(T result, int endIndex) {
        this.result = result;
        this.endIndex = endIndex;
    }
}

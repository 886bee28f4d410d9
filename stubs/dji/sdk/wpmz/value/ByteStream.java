// Stands in for DJI WPMZ's dji.sdk.wpmz.value.ByteStream (the WPMZ library is not served):
// the byte form the committed WPMZ value classes override.
package dji.sdk.wpmz.value;

public interface ByteStream {
    int serializedLength();

    int toBytes(byte[] bytes, int startIndex);

    byte[] toBytes();

    int fromBytes(byte[] bytes, int startIndex);
}

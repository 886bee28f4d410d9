// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.PayloadKey (the served jar holds only an API shell of it): the
// keys of this component that the app reads, writes, listens to or performs, each named as in the MSDK.
package dji.sdk.keyvalue.key;


public class PayloadKey {
    public static final DJIKeyInfo<Boolean> KeyConnection =
            new DJIKeyInfo<>("Payload", "Connection");
}

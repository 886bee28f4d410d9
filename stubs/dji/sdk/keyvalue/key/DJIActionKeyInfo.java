// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.DJIActionKeyInfo (the served jar holds only an API shell of
// it): a key that is performed with a parameter of type P and answers a result of type R.
package dji.sdk.keyvalue.key;

public class DJIActionKeyInfo<P, R> extends DJIKeyInfo<P> {
    DJIActionKeyInfo(String componentType, String identifier) {
        super(componentType, identifier);
    }
}

// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.ProductKey (the served jar holds only an API shell of it): the
// keys of this component that the app reads, writes, listens to or performs, each named as in the MSDK.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.product.ProductType;

public class ProductKey {
    public static final DJIKeyInfo<Boolean> KeyConnection =
            new DJIKeyInfo<>("Product", "Connection");
    public static final DJIKeyInfo<String> KeyFirmwareVersion =
            new DJIKeyInfo<>("Product", "FirmwareVersion");
    public static final DJIKeyInfo<ProductType> KeyProductType =
            new DJIKeyInfo<>("Product", "ProductType");
}

// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.product.ProductType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.product;

public enum ProductType {
    UNRECOGNIZED(0),
    DJI_MAVIC_3_ENTERPRISE_SERIES(53),
    UNKNOWN(65535);

    private final int value;

    ProductType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

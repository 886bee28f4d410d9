// Stands in for DJI MSDK v5's dji.v5.common.error.RxError (the served jar holds only an API shell of it): the
// throwable that carries an IDJIError through an Rx stream.
package dji.v5.common.error;

public class RxError extends Throwable {
    public RxError(IDJIError djiError) {
        super(djiError.description());
    }
}

// Stands in for DJI MSDK v5's dji.v5.common.error.DJICommonError (the served jar holds only an API shell of it):
// common errors that the stand-ins report.
package dji.v5.common.error;

public class DJICommonError {
    public static final DJICommonError FACTORY = new DJICommonError();

    public static final String DISCONNECTED = "DISCONNECTED";
    public static final String UNSUPPORTED = "UNSUPPORTED";
    public static final String INVALID_PARAM = "INVALID_PARAM";

    public ErrorImp build(String errorCode) {
        return new ErrorImp(errorCode, "common error: " + errorCode);
    }
}

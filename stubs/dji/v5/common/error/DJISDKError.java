// Stands in for DJI MSDK v5's dji.v5.common.error.DJISDKError (the served jar holds only an API shell of it): builds the
// SDK errors that the stand-ins report.
package dji.v5.common.error;

public class DJISDKError {
    public static final DJISDKError FACTORY = new DJISDKError();

    public static final String INVALID_APP_KEY = "INVALID_APP_KEY";

    public ErrorImp build(String errorCode) {
        return new ErrorImp(errorCode, "SDK error: " + errorCode);
    }
}

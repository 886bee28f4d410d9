// Stands in for DJI MSDK v5's dji.v5.common.error.DJILDMError (the served jar holds only an API shell of it): builds the
// LDM errors that the stand-ins report.
package dji.v5.common.error;

public class DJILDMError {
    public static final DJILDMError FACTORY = new DJILDMError();

    public static final String LDM_LICENSE_NOT_VALID = "LDM_LICENSE_NOT_VALID";
    public static final String NEED_LOCAL_LICENSE = "NEED_LOCAL_LICENSE";

    public ErrorImp build(String errorCode) {
        return new ErrorImp(errorCode, "LDM error: " + errorCode);
    }
}

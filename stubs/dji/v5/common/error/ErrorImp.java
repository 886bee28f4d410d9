// Stands in for DJI MSDK v5's dji.v5.common.error.ErrorImp (the served jar holds only an API shell of it): the
// error that the stand-in factories build, named by its code.
package dji.v5.common.error;

import androidx.annotation.NonNull;

public class ErrorImp implements IDJIError {
    private final String errorCode;
    private final String description;

    ErrorImp(String errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String errorCode() {
        return errorCode;
    }

    @Override
    public String description() {
        return description;
    }

    @NonNull
    @Override
    public String toString() {
        return "ErrorImp{errorCode='" + errorCode + "', description='" + description + "'}";
    }
}

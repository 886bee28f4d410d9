// Stands in for DJI MSDK v5's dji.v5.common.error.IDJIError (kept as the stand-in errors' type, since the served
// jar's error classes are an API shell): an error with its code and description.
package dji.v5.common.error;

public interface IDJIError {
    String errorCode();

    String description();
}

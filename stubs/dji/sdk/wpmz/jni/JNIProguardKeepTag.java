// Stands in for DJI WPMZ's dji.sdk.wpmz.jni.JNIProguardKeepTag (the WPMZ library is not served):
// the marker interface the committed WPMZ value classes implement.
package dji.sdk.wpmz.jni;

public interface JNIProguardKeepTag {
}

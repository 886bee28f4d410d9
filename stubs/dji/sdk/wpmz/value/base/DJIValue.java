// Stands in for DJI WPMZ's dji.sdk.wpmz.value.base.DJIValue (the WPMZ library is not served):
// the JSON form the committed WPMZ value classes override.
package dji.sdk.wpmz.value.base;

import org.json.JSONObject;

public interface DJIValue {
    JSONObject toJson();
}

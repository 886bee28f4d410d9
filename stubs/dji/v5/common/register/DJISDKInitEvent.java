// Stands in for DJI MSDK v5's dji.v5.common.register.DJISDKInitEvent (the served jar holds only an API shell of
// it): the steps of SDK initialisation that SDKManager reports.
package dji.v5.common.register;

public enum DJISDKInitEvent {
    START_TO_INITIALIZE,
    INITIALIZE_COMPLETE
}

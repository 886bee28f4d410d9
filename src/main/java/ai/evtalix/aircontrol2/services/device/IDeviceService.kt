package ai.evtalix.aircontrol2.services.device

/**
 * Lets callers depend on device details without touching Android's Build and System helpers
 * directly.
 */
interface IDeviceService {
    /**
     *  The timezone in use by this device in text form
     */
    val timezone: String

    /**
     *  The OS version in use by this device
     */
    val osVersion: String

    /**
     *  Identifies which company manufactured this device
     */
    val manufacturer: String

    /**
     *  The model name of this device
     */
    val model: String

    /**
     *  Application version
     */
    val version: String
}

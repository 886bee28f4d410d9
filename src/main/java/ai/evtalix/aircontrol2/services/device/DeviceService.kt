package ai.evtalix.aircontrol2.services.device

import android.os.Build
import java.util.TimeZone

/**
 *  This is a wrapper around the Android Build and System helper functions.
 *
 *  Note that this class is a singleton represented by an object
 *  declaration.  In Kotlin that is instantiated when first accessed, and
 *  is otherwise thread-safe.
 */
object DeviceService : IDeviceService {
    /**
     * Read once when the object is first accessed, so a later change to the default timezone is
     * not reflected here.
     */
    override val timezone: String = TimeZone.getDefault().displayName
    /**
     * Falls back to an empty string when the property is absent, keeping the value non-null.
     */
    override val osVersion = System.getProperty("os.version") ?: ""

    override val manufacturer: String = Build.MANUFACTURER
    override val model: String = Build.MODEL
    override val version: String = "3.0.5.250"
}

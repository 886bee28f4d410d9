/*
 * Models the rows of a manual flight form as section headers or aircraft, battery and duration
 * entries.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

sealed class ManualFlightField {
    /**
     * The required and invalid flags are independent, so a header can be marked invalid whether or
     * not it is required.
     */
    data class Header(val header: String, val required: Boolean, val invalid: Boolean): ManualFlightField()
    data class AircraftField(val aircraft: AircraftItem?, val invalid: Boolean): ManualFlightField()
    /**
     * Unlike the aircraft and duration entries, a battery entry has no invalid flag, and its item
     * may be null.
     */
    data class BatteryField(val battery: BatteryItem?): ManualFlightField()
    data class DurationField(val durationItem: DurationItem?, val invalid: Boolean): ManualFlightField()
}

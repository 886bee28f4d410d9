/*
 * Names the four kinds of field item that an item reports as its type.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

enum class FieldItemType {
    AIRCRAFT, BATTERY, DURATION, LANDING_SITE
}

package ai.evtalix.aircontrol2.feature.manual_flight.model

// Whether logging method is "Undecided" / "Manual" / "Aircraft"
enum class FlightLogMethod {
    UNDECIDED, MANUAL
    , AIRCRAFT
}

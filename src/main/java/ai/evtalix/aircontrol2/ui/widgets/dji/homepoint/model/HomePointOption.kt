package ai.evtalix.aircontrol2.ui.widgets.dji.homepoint.model

enum class HomePointOption {
    RC,
    AIRCRAFT
}

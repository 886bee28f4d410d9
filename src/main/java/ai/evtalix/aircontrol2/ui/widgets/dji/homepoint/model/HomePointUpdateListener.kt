package ai.evtalix.aircontrol2.ui.widgets.dji.homepoint.model

interface HomePointUpdateListener {
    fun onUpdate(option: HomePointOption)
}

package ai.evtalix.aircontrol2.feature.dji_settings.repositories.layout

import ai.evtalix.aircontrol2.feature.dji_settings.model.DJISetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SettingsLayoutRepositoryImp(private val coroutineScope: CoroutineScope) : SettingsLayoutRepository {
    private val _fragment = MutableStateFlow<DJISetting>(DJISetting.Battery)
    override val fragment: StateFlow<DJISetting> = _fragment

    override fun setFragment(fragment: DJISetting) {
      // The update is launched, so fragment.value may still hold the old page right after this
      // returns. Setting the current page again does not re-emit.
      coroutineScope.launch {
          _fragment.emit(fragment)
      }
    }

    override fun navigateBack() {
      coroutineScope.launch {
          // Only the sub-pages have a parent, so navigateBack is a no-op on every other page.
          // It reads the value when the coroutine runs, not when called.
          when(fragment.value) {
              DJISetting.CustomizeRCButtons, DJISetting.JoystickMode -> _fragment.emit(DJISetting.Controller)
              DJISetting.UnitSettings -> _fragment.emit(DJISetting.Common)
              else -> {}
          }
      }
    }
}

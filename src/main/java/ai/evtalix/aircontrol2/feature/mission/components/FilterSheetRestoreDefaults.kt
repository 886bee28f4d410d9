package ai.evtalix.aircontrol2.feature.mission.components

/**
 * Click handler for a sheet option list that restores defaults on any selected index.
 */
class FilterSheetRestoreDefaults(
    private val onRestoreDefaults: () -> Unit
) : (Int) -> Unit {

    // The selected index is ignored; any selection restores the defaults.
    override fun invoke(index: Int) {
        onRestoreDefaults()
    }

}

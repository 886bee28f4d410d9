/*
 * Pushes the given drone name into the manager's _name flow.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitName(name: String) {
    _name.emit(name)
}

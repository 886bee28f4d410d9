package ai.evtalix.aircontrol2.managers

// Marks the aircraft as not flying unless the reported state is explicitly true.
internal suspend fun DJILogManager.updateFlyingAfterTakeOffLand(flying: Boolean?) {
    // A null state counts as not flying, so only an explicit true leaves the current value
    // untouched.
    if (flying != null && flying) return
    _isFlying.emit(false)
}

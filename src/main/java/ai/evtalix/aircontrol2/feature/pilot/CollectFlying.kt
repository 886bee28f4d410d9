package ai.evtalix.aircontrol2.feature.pilot

/**
 * Each emission of isFlying is handled by FlyingCollector bound to this fragment.
 */
private suspend fun PilotFragment.collectFlying() = viewModel.isFlying.collect(
    FlyingCollector(this)
)

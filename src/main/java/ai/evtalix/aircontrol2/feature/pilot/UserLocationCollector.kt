package ai.evtalix.aircontrol2.feature.pilot

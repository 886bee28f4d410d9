package ai.evtalix.aircontrol2.feature.map.map_settings.adapters

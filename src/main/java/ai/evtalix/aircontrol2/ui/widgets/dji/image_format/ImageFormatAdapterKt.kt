package ai.evtalix.aircontrol2.ui.widgets.dji.image_format

package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import androidx.fragment.app.Fragment

/**
 * The transmission channel page that the HD menu opens in the settings panel from its channel row.
 */
class ChannelSelectFragment : Fragment()

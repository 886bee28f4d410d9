package ai.evtalix.aircontrol2.feature.log

import ai.evtalix.aircontrol2.util.common.BaseFragment

/**
 * Base of the log screen's Hilt fragment: a BaseFragment, so the subclass picks its screen
 * orientation.
 */
abstract class BaseDJIFragment : BaseFragment()

package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import ai.evtalix.aircontrol2.util.common.BaseFragment

/**
 * Base of the flight review screen: a BaseFragment, which requests the screen orientation of
 * getScreenOrientation whenever its view is created.
 */
abstract class ScreenOrientationFragment : BaseFragment()

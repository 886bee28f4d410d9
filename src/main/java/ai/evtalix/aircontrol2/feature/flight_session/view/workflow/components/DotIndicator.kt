package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components

import android.content.Context
import android.util.AttributeSet

/**
 * The stepper's page dots: the shared [ai.evtalix.aircontrol2.ui.widgets.DotIndicator] under the
 * name its layout and binding use.
 */
class DotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ai.evtalix.aircontrol2.ui.widgets.DotIndicator(context, attrs, defStyleAttr)

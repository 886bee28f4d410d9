package ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection

import ai.evtalix.aircontrol2.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.ux.accessory.RTKSatelliteStatusWidget

/**
 * The RTK menu's panel: one choice per reference station source, reported to the
 * [RTKTypeListener], and a button that asks the [RTKSatelliteStatusWidget.RTKStationListener] to show
 * the station connection screen.
 */
class RTKWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rtkConnectListener: RTKSatelliteStatusWidget.RTKStationListener? = null
    private var rtkTypeListener: RTKTypeListener? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.widget_rtk, this)
        val typeGroup = findViewById<RadioGroup>(R.id.rtkTypeGroup)
        // UNKNOWN is what the aircraft reports without a source; it is not a choice.
        RTKReferenceStationSource.values().filter { it != RTKReferenceStationSource.UNKNOWN }.forEach { source ->
            typeGroup.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = source.name
                tag = source
            })
        }
        typeGroup.setOnCheckedChangeListener { group, checkedId ->
            val source = group.findViewById<View>(checkedId)?.tag as? RTKReferenceStationSource
            source?.let { rtkTypeListener?.onChange(it) }
        }
        findViewById<Button>(R.id.rtkConnectButton).setOnClickListener {
            rtkConnectListener?.showConnectView()
        }
    }

    fun setRTKConnectListener(listener: RTKSatelliteStatusWidget.RTKStationListener) {
        rtkConnectListener = listener
    }

    fun setRtkTypeListener(listener: RTKTypeListener) {
        rtkTypeListener = listener
    }
}

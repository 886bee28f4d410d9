/*
 * Inflates a home-point settings layout with three tap targets (aircraft, RC A, RC B) and turns
 * each tap into a HomePointOption sent to an optional listener. HomeSetWidgetModel is set up when
 * the view is attached and cleaned up when it is detached. The connection subscription is
 * registered through addReaction. When the product disconnects, only the RC icon for the active
 * channel is shown and the other is hidden.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.homepoint

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.homepoint.model.HomePointOption
import ai.evtalix.aircontrol2.ui.widgets.dji.homepoint.model.HomePointUpdateListener

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.flight.flightparam.HomeSetWidgetModel

class HomePointWidget(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayoutWidget<Any>(context, attrs) {
    /**
     * Stays null until setHomePointUpdateListener is called, and taps made before then are
     * silently dropped.
     */
    private var homePointUpdateListener: HomePointUpdateListener? = null

    private var rcAHomePointIv: ImageView? = null
    private var rcBHomePointIv: ImageView? = null

    /**
     * Built from the SDK singletons when the widget is constructed, and only does work between
     * setup() and cleanup().
     */
    private val widgetModel: HomeSetWidgetModel = HomeSetWidgetModel(
        DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance()
    )

    fun setHomePointUpdateListener(listener: HomePointUpdateListener) {
        homePointUpdateListener = listener
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        View.inflate(context, R.layout.uxsdk_setting_menu_aircraft_home_set_layout, this)
        // Index 0 is the aircraft target, and indexes 1 and 2 (RC A and RC B) both become RC, so
        // the listener cannot tell the two RCs apart.
        findViewById<View>(R.id.setting_menu_flyc_homepoint_now).setOnClickListener {
            prepareToSetHomePoint(0)
        }
        rcAHomePointIv =
            findViewById<ImageView>(R.id.setting_menu_flyc_homepoint_rc_a)
        rcAHomePointIv?.setOnClickListener { prepareToSetHomePoint(1) }
        rcBHomePointIv =
            findViewById<ImageView>(R.id.setting_menu_flyc_homepoint_rc_b)
        rcBHomePointIv?.setOnClickListener { prepareToSetHomePoint(2) }
    }

    override fun reactToModelChanges() {

        // Observed on the UI scheduler because the handler changes view visibility. A true value
        // changes nothing; only a false value redraws the RC icons.
        addReaction(widgetModel.productConnection.observeOn(SchedulerProvider.ui()).subscribe { isConnected ->
            if (!isConnected) {
                updateHomePointViewWithSingleRc()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The edit-mode guard keeps the layout preview from touching the SDK model.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
    }

    /**
     * Any index other than 0, including a negative one, is reported as RC.
     */
    private fun prepareToSetHomePoint(index: Int) {
        if (index == 0) {
            homePointUpdateListener?.onUpdate(HomePointOption.AIRCRAFT)
        } else {
            homePointUpdateListener?.onUpdate(HomePointOption.RC)
        }
    }

    private fun selectHomePointView(view: ImageView?, iconRes: Int) {
        // The ImageView fields are nullable, so a missing view is skipped instead of being
        // dereferenced.
        if (view == null) return
        view.visibility = VISIBLE
        view.setImageResource(iconRes)
    }

    private fun hideHomePointView(view: ImageView?) {
        if (view == null) return
        view.visibility = GONE
    }

    // Icon arguments are drawable resource ids for the selected RC A / RC B home point
    private fun updateHomePointViewWithSingleRc() {
        // If neither channel A nor channel B is reported, both icons keep whatever state they had.
        if (widgetModel.isChannelA()) {
            selectHomePointView(
                rcAHomePointIv, 2131231564
            )
            hideHomePointView(rcBHomePointIv)
        } else if (widgetModel.isChannelB()) {
            selectHomePointView(
                rcBHomePointIv, 2131231565
            )
            hideHomePointView(rcAHomePointIv)
        }
    }
}

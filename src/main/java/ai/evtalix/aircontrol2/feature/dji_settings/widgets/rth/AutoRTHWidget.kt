/*
 * Shows a titled switch for the aircraft's low-battery return-to-home setting, backed by
 * AutoRTHWidgetModel. A tap asks the model to write the opposite of its cached value. The checked
 * state is set only from the model's Flowable, so the switch mirrors the aircraft rather than the
 * finger. The model is set up when the view attaches to a window and cleaned up on detach.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.widgets.rth

import ai.evtalix.aircontrol2.R
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

class AutoRTHWidget(context: Context, attrs: AttributeSet?) :
    ConstraintLayoutWidget<AutoRTHWidget.ModelState?>(context, attrs) {

    private lateinit var switch: SwitchMaterial
    /**
     * Created on first access with the shared SDK model and keyed store instances.
     */
    private val widgetModel by lazy {
        AutoRTHWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.fragment_dji_battery_settings, this, true);

        val title = findViewById<TextView>(R.id.title);
        val description = findViewById<TextView>(R.id.description);
        switch = findViewById<SwitchMaterial>(R.id.djiSwitch);

        title.text = context.getText(R.string.smart_rth_title);
        description.text = context.getText(R.string.smart_rth_description);


        // The switch does not toggle itself; its checked state follows the aircraft value
        switch.setOnTouchListener { _: View?, event: MotionEvent? ->
            switch.isClickable = false
            // Only the up event sends a toggle request, so one tap sends one request.
            if (event?.action == MotionEvent.ACTION_UP) {
                toggleAutoRth()
            }
            // Returning false leaves the event unconsumed, so it still reaches the switch's own
            // touch handling.
            false
        }
    }

    private fun toggleAutoRth() {
        // Errors are only logged, and the switch keeps whatever state the model last emitted.
        addDisposable(
            widgetModel.toggleAutoRth()
                .observeOn(SchedulerProvider.ui())
                .doOnError { Log.i(TAG, "initView: Could not set mode.") }
                .subscribe()
        )
    }

    override fun reactToModelChanges() {
        addReaction(widgetModel.getAutoRth()
            .observeOn(SchedulerProvider.ui())
            .subscribe { isEnabled: Boolean ->  switch.isChecked = (isEnabled) }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setup binds the aircraft key to the processor, so the subscription in
        // reactToModelChanges receives aircraft values only after this runs.
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    abstract class ModelState private constructor()


    companion object {
        private const val TAG = "AutoRTHWidget"
    }
}

package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_popover

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range.IsothermRangeWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.ThermalSelectionPanelWidget
import ai.evtalix.aircontrol2.util.convertDpToPx
import ai.evtalix.aircontrol2.util.density

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.Switch

import androidx.constraintlayout.widget.ConstraintLayout

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.ui.component.SegmentedButtonGroup

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

/**
 * Thermal Palette Popover Widget
 */
class ThermalPopoverViewWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayoutWidget<Any?>(context, attrs, defStyleAttr), ICameraIndex {
    //region Private properties
    private val widgetModel by lazy {
        ThermalPopoverViewWidgetModel(
            DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance()
        )
    }
    private var group: SegmentedButtonGroup? = null
    private lateinit var paletteSelectionPanel: ThermalSelectionPanelWidget
    private lateinit var thermalSelectionPanel: IsothermRangeWidget
    private lateinit var isothermSwitch: Switch
    //endregion

    //region properties part of ICameraIndex interface
    /**
     * Get the camera index currently associated with the widget.
     */
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    /**
     * Get the lens type currently associated with the widget.
     */
    private var lensType = CameraLensType.CAMERA_LENS_ZOOM

    override fun getLensType(): CameraLensType = lensType

    /**
     * Updates the camera source for the widget. Updates the index as well as the lens type
     * together, as they combine together to form a unique camera source.
     *
     * @param cameraIndex Enum representing the camera selection
     * @param lensType Enum representing the lens selection
     */
    @Override
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        // This runs after initView has assigned the panels; calling it earlier would hit
        // uninitialized lateinit properties.
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        widgetModel.updateCameraSource(cameraIndex, lensType)
        // Both child panels are forwarded the same source, so they always read the camera this
        // popover shows.
        paletteSelectionPanel.updateCameraSource(cameraIndex, lensType)
        thermalSelectionPanel.updateCameraSource(cameraIndex, lensType)
    }
    //endregion

    //region Lifecycle

    /**
     * Initializes the FrameLayout by inflating the view for this widget, linking up the UI
     * elements and configuring the initial state of the widget.
     *
     * @param context  Context
     * @param attrs    Attributes
     * @param defStyleAttr Defined styles
     */
    @Override
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        FrameLayout.inflate(context, R.layout.widget_thermal_palette_popover, this)

        paletteSelectionPanel = findViewById(R.id.palette_selection_panel)
        thermalSelectionPanel = findViewById(R.id.thermal_selection_panel)
        isothermSwitch = findViewById(R.id.isotherm_switch)

        group = findViewById(R.id.segmented_button_group)

        // The visibility swap is posted so it runs after the group finishes its own check-state
        // change on the UI thread.
        group?.setOnCheckedChangedListener() { id ->
            post {
                // Palette tab shows the palette panel; the other tab shows the isotherm range and switch
                if (id == R.id.stream_selection) {
                    paletteSelectionPanel.visibility = VISIBLE
                    thermalSelectionPanel.visibility = GONE
                    // INVISIBLE rather than GONE keeps the switch's space reserved, so the header
                    // layout does not shift between tabs.
                    isothermSwitch.visibility = INVISIBLE
                } else {
                    thermalSelectionPanel.visibility = VISIBLE
                    paletteSelectionPanel.visibility = GONE
                    isothermSwitch.visibility = VISIBLE
                }

            }
        }
        // Only stores the value; nothing shown here checks a tab from it.
        selectIndex = 0
    }

    var selectIndex: Int = 0

    /**
     * Called when the widget is attached to the window.
     * This could be used to create the DataProcessors
     * that are necessary for the widget to get updates from.
     */
    @Override
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Edit mode (layout preview) has no SDK, so the model is only set up on a real device.
        if (!isInEditMode) {
            widgetModel.setup()
        }

        // The listener is attached on every attach and replaces any earlier one; errors from the
        // write are swallowed, so a failed set leaves the switch showing the user's choice until
        // the processor emits again.
        isothermSwitch.setOnCheckedChangeListener() { _, isChecked ->
            widgetModel.setIsothermStatus(isChecked).doOnComplete() { }.doOnError() { }.subscribe({ }, { })
        }
    }

    /**
     * Called when the widget is detached from the window.
     * This could be used to clean up any resources being used to
     * ensure no memory leaks
     */
    @Override
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
    }

    //endregion

    //region Reactions to model
    @Override
    override fun reactToModelChanges() {
        // Setting isChecked here also fires the switch listener, which writes the same value back
        // to the camera.
        addReaction(widgetModel.isothermEnabledProcessor.toFlowable()
            .observeOn(SchedulerProvider.ui()).subscribe() { enabled ->
                isothermSwitch.isChecked = enabled
                // The container grows when isotherm is on to make room for the range controls.
                resizeIsothermContainer(enabled)
            })
    }
    //endregion

    //region Customization ( SET )

    private fun resizeIsothermContainer(isothermEnabled: Boolean) {
        val lp = thermalSelectionPanel.layoutParams as ConstraintLayout.LayoutParams
        // Heights are in dp and converted with the screen density, e.g. 190 dp at density 2.0
        // gives 380 px; the panel must sit in a ConstraintLayout or the cast fails.
        lp.height = convertDpToPx(context.density(), if (isothermEnabled) 190f else 90f).toInt()
        thermalSelectionPanel.layoutParams = lp
    }

    //endregion

    companion object {
        //region Fields
        private const val TAG = "ThermalPopoverViewWidget"
        //endregion
    }
}

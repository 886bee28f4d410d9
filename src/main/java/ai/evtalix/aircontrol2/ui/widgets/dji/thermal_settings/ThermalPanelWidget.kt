/*
 * Hosts the thermal palette bar inside a black-backed container and shows itself only while the
 * selected camera source is the thermal lens. Camera changes arrive through updateCameraSource,
 * which stores the index and lens and passes them straight to the palette bar, so both stay on the
 * same source.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_bar.ThermalPaletteBarPanel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget

class ThermalPanelWidget @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) :
        ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr),
        ICameraIndex {

    /**
     * Assigned in initView, so calling updateCameraSource before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var widgetThermalPaletteBar: ThermalPaletteBarPanel
    var mCameraIndex = ComponentIndexType.LEFT_OR_MAIN
    /**
     * Visibility is set only in updateCameraSource, so until the first call the panel keeps its
     * inflated visibility, whatever this zoom default says.
     */
    var mLensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    override fun getCameraIndex(): ComponentIndexType {
        return mCameraIndex
    }

    override fun getLensType(): CameraLensType {
        return mLensType
    }

    override fun updateCameraSource (cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        mCameraIndex = cameraIndex
        mLensType = lensType
        widgetThermalPaletteBar.updateCameraSource(cameraIndex, lensType)
        // INVISIBLE rather than GONE keeps the panel's space in the layout while any non-thermal
        // lens is selected.
        this.visibility = if (lensType == CameraLensType.CAMERA_LENS_THERMAL) View.VISIBLE else View.INVISIBLE
    }

    override fun reactToModelChanges() {
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.widget_panel_thermal, this)
        widgetThermalPaletteBar = findViewById(R.id.widget_thermal_palette_bar)
        setBackgroundResource(ai.evtalix.aircontrol.R.drawable.uxsdk_background_black_rectangle)
    }

    override fun getIdealDimensionRatioString(): String? {
        return null
    }

    companion object {
        private const val TAG = "ThermalPanelWidget"
    }
}

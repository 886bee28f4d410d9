package ai.evtalix.aircontrol2.feature.dji_settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.camera_settings.model.DJICameraSetting
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraSettingsFragment
import ai.evtalix.aircontrol2.feature.dji_settings.model.DJISetting
import ai.evtalix.aircontrol2.feature.dji_settings.repositories.layout.SettingsLayoutRepositoryImp
import ai.evtalix.aircontrol2.ui.widgets.dji.image_format.ImageFormatWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.SdcardWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.MegaphoneSettingsFragment
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model.TopBarSetting
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mapbox.maps.ScreenCoordinate
import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.airlink.ChannelSelectionMode
import dji.sdk.keyvalue.value.camera.AutoTurnOffLEDMode
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.CameraWatermarkSettings
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.camera.WatermarkDisplayContentSettings
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.manager.KeyManager
import dji.v5.manager.SimulatedAircraft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * On the pilot screen, with the simulated aircraft connected, each top-bar entry opens its menu in the settings
 * drawer; the flight controller menu sets the home point on the aircraft; the RTK menu's custom network source asks for the LDM exemption, which the stand-in refuses, so the menu
 * shows no source chosen when opened again; the perception menu switches vision positioning on the aircraft; the RC menu
 * leads to the stick mode page (its mode reaches the RC; a mode the RC refuses shows why and goes back) and the RC buttons page; the HD menu's channel row opens the
 * aircraft's channel selection. The exposure settings indicator opens the camera settings panel, where a tap on a
 * switch flips its value once on the aircraft and on screen, as does each Customize timestamp switch, and each image
 * format picked reaches the aircraft.
 */
class SettingsMenusTest : FromTheStart() {
    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    // At 960x540 landscape, where the settings drawer is its full 320dp wide, with text measured as drawn.
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachTopBarEntryOpensItsMenu() {
        val pilot = connectToPilot()
        val topBar = pilot.requireView().findViewById<View>(R.id.panel_top_bar)
        fun open(setting: TopBarSetting): View? {
            topBar.findViewWithTag<View>(setting.menuTag).performClick()
            return pilot.requireActivity().drawnUntil(setting.name) { pilot.childFragmentManager.findFragmentByTag(setting.menuTag)?.view?.takeIf { it.isShown } }
        }

        TopBarSetting.values().forEach { assertNotNull(it.name, open(it)) }

        // The flight controller menu's home point button sets the home point on the aircraft.
        open(TopBarSetting.FLIGHT_CONTROLLER)!!.findViewById<View>(R.id.setting_menu_flyc_homepoint_now).performClick()
        assertEquals("Home point set to aircraft location", await(5_000) { ShadowToast.getTextOfLatestToast() })

        val rtk = open(TopBarSetting.RTK)!!
        rtk.findViewWithTag<RadioButton>(RTKReferenceStationSource.CUSTOM_NETWORK_SERVICE).performClick()
        open(TopBarSetting.BATTERY)
        val reopened = open(TopBarSetting.RTK)!!
        assertTrue(reopened !== rtk)
        assertEquals(View.NO_ID, reopened.findViewById<RadioGroup>(R.id.rtkTypeGroup).checkedRadioButtonId)

        // The perception menu's vision positioning switch reaches the aircraft and shows its value when opened again.
        val visionPositioning = SimulatedAircraft.isVisionPositioningEnabled()
        try {
            val switch = open(TopBarSetting.OBSTACLE_AVOIDANCE)!!.findViewById<SwitchMaterial>(R.id.djiSwitch)
            assertEquals(visionPositioning, switch.isChecked)
            switch.performClick()
            assertEquals(!visionPositioning, SimulatedAircraft.isVisionPositioningEnabled())
            open(TopBarSetting.BATTERY)
            assertEquals(!visionPositioning, open(TopBarSetting.OBSTACLE_AVOIDANCE)!!.findViewById<SwitchMaterial>(R.id.djiSwitch).isChecked)
        } finally {
            SimulatedAircraft.setVisionPositioningEnabled(visionPositioning)
        }

        // The RC menu's rows open the stick mode page, whose chosen mode reaches the RC, and, back on the RC menu, the
        // RC buttons page.
        fun openRow(position: Int, page: String): View? {
            val rows = await(2_000) { pilot.childFragmentManager.findFragmentByTag(TopBarSetting.RC.menuTag)?.view }!!
                .findViewById<RecyclerView>(R.id.recyclerView)
            await(2_000) { rows.findViewHolderForAdapterPosition(position) }!!.itemView.performClick()
            return await(2_000) { pilot.childFragmentManager.findFragmentByTag(page)?.view }
        }
        open(TopBarSetting.RC)
        val controlMode = KeyTools.createKey(RemoteControllerKey.KeyControlMode)
        val (mode, button) = if (KeyManager.getInstance().getValue(controlMode) == ControlMode.CH)
            ControlMode.JP to R.id.control_stick_mode_one else ControlMode.CH to R.id.control_stick_mode_three
        val sticks = openRow(0, "JoystickModeFragment")!!
        sticks.findViewById<View>(button).performClick()
        assertEquals(mode, await(5_000) { KeyManager.getInstance().getValue(controlMode)?.takeIf { it == mode } })
        // Both stick diagrams' labels lie in the drawer, none over another label or over an image.
        frame()
        fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        val drawer = pilot.requireView().findViewById<View>(R.id.manual_right_nav_setting).onScreen()
        val parts = listOf(R.id.left_joystick, R.id.right_joystick).flatMap { sticks.findViewById<ViewGroup>(it).children }
        parts.filterIsInstance<TextView>().forEach { label ->
            assertTrue("${label.text}", drawer.contains(label.onScreen()) && parts.none { it !== label && Rect.intersects(it.onScreen(), label.onScreen()) })
        }
        pilot.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertNotNull(openRow(1, "CustomizeButtonsFragment"))

        // The megaphone button stays hidden until the aircraft reports its speaker, then opens the megaphone settings
        // page in the same panel.
        assertFalse(pilot.requireView().findViewById<View>(R.id.megaphoneToggle).isShown)
        pilot.openMegaphone()
        assertTrue(pilot.childFragmentManager.findFragmentByTag("MegaphoneFragment") is MegaphoneSettingsFragment)

        // With the aircraft, and the RC link with it, gone, the RC refuses Mode 2: its message shows and the page goes
        // back to the RC's mode, which a second tap leaves picked.
        open(TopBarSetting.RC)
        val group = openRow(0, "JoystickModeFragment")!!.findViewById<MaterialButtonToggleGroup>(R.id.control_stick_mode_group)
        await("the RC's mode") { group.checkedButtonId.takeIf { it == button } }
        SimulatedAircraft.disconnect()
        group.findViewById<View>(R.id.control_stick_mode_two).performClick()
        assertEquals("Could not set control stick mode Mode 2", await(5_000) { ShadowToast.getTextOfLatestToast()?.takeIf { "Mode 2" in it } })
        assertEquals(button, await(2_000) { group.checkedButtonId.takeIf { it == button } })
        group.findViewById<View>(button).performClick()
        assertEquals(button, group.checkedButtonId)
    }

    // Back from the stick mode page returns to the RC page, as from the RC buttons page.
    @Test
    fun backFromStickModeGoesToTheRcPage() {
        val layout = SettingsLayoutRepositoryImp(CoroutineScope(Dispatchers.Unconfined))
        layout.setFragment(DJISetting.JoystickMode)
        layout.navigateBack()
        assertEquals(DJISetting.Controller, layout.fragment.value)
    }

    @Test
    fun hdChannelPageShowsAndSetsTheAircraftsChannelSelection() {
        val pilot = connectToPilot()
        val mode = KeyTools.createKey(AirLinkKey.KeyChannelSelectionMode)
        SimulatedAircraft.update(mode, ChannelSelectionMode.AUTO)
        pilot.requireView().findViewWithTag<View>(TopBarSetting.TRANSMISSION.menuTag).performClick()
        await("HD menu") { pilot.childFragmentManager.findFragmentByTag(TopBarSetting.TRANSMISSION.menuTag)?.view }
            .findViewById<View>(R.id.tc_setting_menu_sdr_info_text).performClick()
        val page = await("channel page") { pilot.childFragmentManager.findFragmentByTag("ChannelSelectFragment")?.view }
        assertEquals(R.id.channel_selection_auto, page.findViewById<RadioGroup>(R.id.channel_selection_group).checkedRadioButtonId)
        page.findViewById<View>(R.id.channel_selection_manual).performClick()
        assertEquals(ChannelSelectionMode.MANUAL, KeyManager.getInstance().getValue(mode))
    }

    @Test
    fun exposureIndicatorOpensTheCameraSettings() {
        val pilot = connectToPilot()
        val lockGimbal = KeyTools.createKey(CameraKey.KeyLockGimbalDuringShootPhotoEnabled)
        SimulatedAircraft.update(lockGimbal, false)
        SimulatedAircraft.update(KeyTools.createKey(CameraKey.KeyCameraMode), CameraMode.PHOTO_NORMAL)
        pilot.requireView().findViewById<View>(R.id.widget_camera_control_camera_exposure_settings).performClick()
        val settings = pilot.requireView().findViewById<FragmentContainerView>(R.id.camera_settings)
        assertEquals(View.VISIBLE, settings.visibility)
        val activity = pilot.requireActivity()
        fun page(setting: DJICameraSetting) =
            activity.drawnUntil(setting.name) { settings.getFragment<CameraSettingsFragment>().childFragmentManager.findFragmentByTag(setting.tag)?.view?.takeIf { it.isShown } }
        settings.getFragment<CameraSettingsFragment>().requireView().findViewById<View>(R.id.common).performClick()
        val common = page(DJICameraSetting.Common)
        // A tap on each of two switches flips its value once, on the aircraft and on screen.
        val leds = KeyTools.createKey(CameraKey.KeyAutoTurnOffLEDMode)
        SimulatedAircraft.update(leds, AutoTurnOffLEDMode.DISABLED)
        listOf(R.id.lock_gimbal to { KeyManager.getInstance().getValue(lockGimbal) == true },
            R.id.led_off to { KeyManager.getInstance().getValue(leds) == AutoTurnOffLEDMode.ALL_LEDS }).forEach { (row, flipped) ->
            val switch = common.findViewById<View>(row).findViewById<SwitchMaterial>(R.id.dji_switch)
            switch.tap(ScreenCoordinate(switch.width / 2.0, switch.height / 2.0))
            assertTrue(flipped())
            assertTrue(await("switch on") { switch.isChecked.takeIf { it } })
        }

        // Timestamp on, each Customize timestamp switch turns on, on the aircraft and on screen, with a tap, and off with a second.
        SimulatedAircraft.update(KeyTools.createKey(CameraKey.KeyCameraWatermarkSettings), CameraWatermarkSettings().apply { enabledForPhotos = true; enabledForVideos = true })
        val content = KeyTools.createKey(CameraKey.KeyWatermarkDisplayContentSettings)
        SimulatedAircraft.update(content, WatermarkDisplayContentSettings())
        await("customize row") { common.findViewById<View>(R.id.timestamp_customize).takeIf { it.isShown } }.performClick()
        val customize = page(DJICameraSetting.CustomizeTimestamp)
        listOf<Pair<Int, (WatermarkDisplayContentSettings) -> Boolean>>(R.id.model to { it.droneTypeEnabled }, R.id.sn to { it.droneSnEnabled },
            R.id.date to { it.dateTimeEnabled }, R.id.coordinates to { it.gpsLonLatEnabled }, R.id.custom_text_switch to { it.userCustomStringEnabled }).forEach { (row, on) ->
            val switch = customize.findViewById<View>(row).findViewById<SwitchMaterial>(R.id.dji_switch)
            listOf(true, false).forEach { value ->
                switch.tap(ScreenCoordinate(switch.width / 2.0, switch.height / 2.0))
                assertEquals(value, on(KeyManager.getInstance().getValue(content)!!))
                assertEquals(value, await("switch $value") { switch.isChecked.takeIf { it == value } })
            }
        }

        // The image format page shows the aircraft's formats below the title bar; each one picked reaches the aircraft.
        settings.getFragment<CameraSettingsFragment>().requireView().findViewById<View>(R.id.camera).performClick()
        page(DJICameraSetting.Image).findViewById<View>(R.id.image_format).performClick()
        val widget = page(DJICameraSetting.ImageFormat).findViewById<ImageFormatWidget>(R.id.image_format_widget)
        val formats = listOf(PhotoFileFormat.RAW, PhotoFileFormat.JPEG)
        SimulatedAircraft.update(KeyTools.createKey(CameraKey.KeyPhotoFileFormatRange, 0, widget.cameraIndex.value(), widget.lensType.value(), 0), formats)
        val format = KeyTools.createCameraKey(CameraKey.KeyPhotoFileFormat, widget.cameraIndex, widget.lensType)
        formats.forEachIndexed { row, picked ->
            activity.drawnUntil("format row $row") {
                widget.findViewById<RecyclerView>(R.id.imageFormatRecycler).getChildAt(row)?.takeIf { it.isShown && it.height > 0 }
            }.performClick()
            assertEquals(picked, KeyManager.getInstance().getValue(format))
        }

        // Save photo lists the current screen first, then the cameras the aircraft reports; a tap on one ticks it on the aircraft.
        settings.getFragment<CameraSettingsFragment>().requireView().findViewById<View>(R.id.camera).performClick()
        page(DJICameraSetting.Image).findViewById<View>(R.id.save_photo).performClick()
        val sdcard = page(DJICameraSetting.SavePhoto).findViewById<SdcardWidget>(R.id.save_photo_sdcard_widget)
        SimulatedAircraft.update(KeyTools.createCameraKey(CameraKey.KeyCameraVideoStreamSourceRange, sdcard.cameraIndex, sdcard.lensType),
            listOf(CameraVideoStreamSourceType.WIDE_CAMERA, CameraVideoStreamSourceType.ZOOM_CAMERA, CameraVideoStreamSourceType.INFRARED_CAMERA))
        val saved = KeyTools.createKey(CameraKey.KeyCaptureCameraStreamSettings, 0, sdcard.cameraIndex.value(), sdcard.lensType.value(), 0)
        val rows = activity.drawnUntil("source rows") { sdcard.findViewById<RecyclerView>(R.id.sdcard_recycler_view).takeIf { it.childCount == 3 } }
        assertEquals(listOf("Current Screen", "IR", "Wide/Zoom"), rows.children.map { (it as CheckBox).text.toString() }.toList())
        rows.getChildAt(1).let { it.tap(ScreenCoordinate(it.width / 2.0, it.height / 2.0)) }
        assertEquals(listOf(CameraVideoStreamSourceType.INFRARED_CAMERA), await("IR saved") { KeyManager.getInstance().getValue(saved)?.cameraVideoStreamSources?.takeIf { it.isNotEmpty() } })
    }
}

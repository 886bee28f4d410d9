/*
 * Shows the flight plan library in a Compose view and lets the user create plans, import KML or
 * KMZ files, and copy or delete checked plans while in edit mode. A file import has two steps: the
 * file picker result stores the file URI in the view model, then a folder picker is opened whose
 * result goes to import. The same folder picker serves the copy action, and the view model's
 * edit-mode flag decides which call its result makes. Edit-mode and toast state live in the view
 * model and are collected only between onResume and onPause. The navigation observer is registered
 * with the view and unregistered when the view is destroyed.
 */
package ai.evtalix.aircontrol2.feature.flight_plan

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.NavigationObserver
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_plan.components.FlightPlanLibraryView
import ai.evtalix.aircontrol2.util.convertDpToPx
import ai.evtalix.aircontrol2.util.density

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import dji.v5.ux.core.extension.showShortToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FlightPlanLibraryFragment : Hilt_FlightPlanLibraryFragment() {

    companion object {
        private const val TAG = "FlightPlanLibraryFragment"
    }

    /**
     * Lazy, so the view model is only read when register() first touches this in onCreateView,
     * even though it is declared below.
     */
    private val navObserver: NavigationObserver by lazy {
        NavigationObserver(viewModel, this)
    }

    private val viewModel: FlightPlanLibraryViewModel by viewModels()

    /// Register if file selected
    private val selectFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result with no data URI is ignored without feedback.
                result.data?.data?.let { uri ->
                    val path = displayNameOf(uri) ?: uri.toString()
                    // The check is on the file's display name when the provider gives one, else on
                    // the whole URI string.
                    if (path.endsWith(".kmz") || path.endsWith(".kml")) {
                        // The file URI is stored before the folder picker opens, so it is already
                        // set when the folder result arrives.
                        viewModel.setKmlUri(uri)
                        launchSaveLocationPicker(R.string.please_select_save_location)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.invalid_file_format,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }

    /// Register if folder selected
    private val selectFolderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // This launcher is shared by import and copy, so the edit-mode flag at the moment
                // the result arrives picks the call: in edit mode the copy button led here,
                // otherwise the import flow did.
                result.data?.data?.let { uri ->
                    if (viewModel.isEditMode.value) {
                        viewModel.copy(uri)
                    } else {
                        viewModel.import(uri)
                    }
                }
            }

        }


    private lateinit var actionsLayout: LinearLayout
    private lateinit var addButton: ImageButton
    private lateinit var backButton: ImageButton

    /**
     * Kept so that onPause and the dismiss listener can close the menu; null while no menu is
     * showing.
     */
    private var popoverWindow: PopupWindow? = null

    /**
     * The pending reset of the toast message, replaced by each showToast call.
     */
    private var toastDismissListenerJob: Job? = null

    /**
     * Parent of both collectors, so one cancel in onPause stops them together.
     */
    private var listenersJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The result of super is not used; this fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_flight_plan_library, container, false)

        actionsLayout = view.findViewById(R.id.plans_action_layout)

        backButton = view.findViewById(R.id.auto_flight_plans_back_button)
        // In edit mode the back button only leaves edit mode, and the collector then swaps the
        // icon back; otherwise it leaves the screen.
        backButton.setOnClickListener {
            if (viewModel.isEditMode.value) {
                viewModel.isEditMode.value = false
            } else {
                findNavController().popBackStack()
            }
        }
        addButton = view.findViewById(R.id.add_flight_plan_button)
        addButton.setOnClickListener { buttonView: View ->
            this.showPopupWindow(buttonView)
        }

        val composeView = view.findViewById<ComposeView>(R.id.library_compose_view)
        composeView.setContent {
            FlightPlanLibraryView(viewModel)
        }

        view.findViewById<TextView>(R.id.copy_plans_txtview).setOnClickListener {
            // Only rows whose flag is true count; for example, a map of a to true and b to false
            // gives one selected plan.
            val selectedPlans =
                viewModel.checkedRowMap.value.filter { it.value }

            when {
                selectedPlans.keys.isEmpty() -> {
                    showToast(R.string.please_select_flight_plans)
                }

                else -> {
                    launchSaveLocationPicker(R.string.please_select_copy_location)
                }
            }

        }

        view.findViewById<ImageButton>(R.id.delete_plans_btn).setOnClickListener {
            val selectedPlans =
                viewModel.checkedRowMap.value.filter { it.value }

            when {
                selectedPlans.keys.isEmpty() -> {
                    showToast(R.string.please_select_flight_plans)
                }

                else -> {
                    showDeleteDialog()
                }
            }
        }

        // Paired with unregister in onDestroyView, so navigation events are handled only while a
        // view exists.
        navObserver.register()

        return view
    }

	override fun getScreenOrientation(): Int {
		return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
	}

    override fun onDestroyView() {
        navObserver.unregister()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Collectors start on every resume and are cancelled in onPause.
        setupListeners()
        // Reloads the list on every resume, including when this screen is shown again after
        // another destination.
        viewModel.fetchFlightPlans()
    }

    override fun onPause() {
        super.onPause()
        // Closes any open menu so it does not outlive the paused screen.
        dismissPopoverWindow()
        listenersJob?.cancel()
        listenersJob = null
    }

    private fun enableEditMode() {
        actionsLayout.visibility = View.VISIBLE
        addButton.visibility = View.GONE
        backButton.setImageResource(R.drawable.ic_close_24)
    }

    private fun disableEditMode() {
        actionsLayout.visibility = View.GONE
        addButton.visibility = View.VISIBLE
        backButton.setImageResource(R.drawable.baseline_keyboard_arrow_left_24)
    }

    /**
     * The toast tells the user what the chosen folder will be used for, because the tree picker
     * has no title of its own.
     */
    private fun launchSaveLocationPicker(toastMessageId: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        selectFolderLauncher.launch(intent)
        Toast.makeText(requireContext(), toastMessageId, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns null when the provider gives no cursor or no row; use closes the cursor in both
     * cases.
     */
    private fun displayNameOf(uri: Uri): String? =
        requireContext().contentResolver.query(
            uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    private fun setupListeners() {
        // Without the cancel in onPause, each resume would add another pair of collectors to the
        // lifecycle scope.
        listenersJob = lifecycleScope.launch {
            launch {
                viewModel.isEditMode.collect { shouldEnable ->
                    if (shouldEnable) {
                        enableEditMode()
                    } else {
                        disableEditMode()
                    }
                }
            }

            launch {
                viewModel.toastMessage.collect { resId ->
                    if (resId != -1) {
                        showToast(resId)
                    }
                }
            }
        }
    }

    /**
     * Confirming deletes the checked plans through the view model; cancel only closes the dialog.
     */
    private fun showDeleteDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_flight_plan_message)
            .setPositiveButton(
                R.string.delete
            ) { _, _ ->
                viewModel.delete()
            }
            .setNegativeButton(
                R.string.cancel,
                null
            ).show()
    }

    /**
     * Navigation goes through the view model as a single event, which the registered observer
     * carries out.
     */
    private fun showFlightPlanDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_type)
            .setPositiveButton(
                R.string.waypoint_route
            ) { _, _ ->
                viewModel.navigate(SingleEvent(NavEvent.To(R.id.action_flightPlanLibraryFragment_to_createEditWaypointFlightPlanFragment)))
            }
            .setNegativeButton(
                R.string.mapping_route,
            ) { _, _ ->
                viewModel.navigate(SingleEvent(NavEvent.To(R.id.action_flightPlanLibraryFragment_to_createEditAreaFlightPlanFragment)))
            }
            .show()
    }

    private fun showToast(messageId: Int) {
        // Cancelling the earlier reset gives a newer toast its full 2000 ms before the message is
        // cleared.
        toastDismissListenerJob?.cancel()
        view?.showShortToast(messageId)
        // The reset runs on the IO dispatcher and sets the message back to -1 after the delay.
        toastDismissListenerJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            viewModel.toastMessage.value = -1
        }
    }

    private fun showPopupWindow(anchorView: View) {
        // A new window is built on each tap, and the stored reference is replaced.
        val popupWindow = PopupWindow(anchorView.context)

        popoverWindow = popupWindow

        popupWindow.isOutsideTouchable = true
        val popupContentView = LayoutInflater.from(anchorView.context)
            .inflate(R.layout.menu_flight_plan_actions, null)

        // Get the size of the view with unspecified constraints (this triggers measurement)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring before showing makes measuredWidth and measuredHeight available for the
        // centring below.
        popupContentView.measure(widthSpec, heightSpec)

        // Set the content view of the PopupWindow
        popupWindow.contentView = popupContentView

        val createFLightPlanField =
            popupWindow.contentView.findViewById<TextView>(R.id.create_flight_plan_field)
        // Safe calls mean a missing item id leaves that entry without a listener instead of
        // crashing.
        createFLightPlanField?.setOnClickListener {
            showFlightPlanDialog()
            popupWindow.dismiss()
        }

        val importKMLField = popupWindow.contentView.findViewById<LinearLayout>(R.id.import_kml_field)
        importKMLField?.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            // Any MIME type is accepted here; the .kmz or .kml suffix is checked in the result
            // callback.
            intent.type = "*/*"
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            selectFileLauncher.launch(intent)
            popupWindow.dismiss()
        }

        // Every dismissal, whether from an outside tap or an item click, clears the stored
        // reference.
        popupWindow.setOnDismissListener {
            dismissPopoverWindow()
        }

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // Focusable lets outside touches and the back key close the menu.
        popupWindow.isFocusable = true
        popupWindow.elevation = 10f

        val buttonLocation = IntArray(2)

        anchorView.getLocationOnScreen(buttonLocation)

        val popupSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)

        // Centres the menu on the button: a button at x 1000 with width 48 and a menu 200 wide
        // gives 1000 - (200 - 48) / 2 = 924.
        val x = buttonLocation[0] - (popupSize.width - anchorView.width) / 2
        val y = buttonLocation[1]

        // The menu top is placed 55 dp below the button's top; at a density of 2 that is 110 px.
        popupWindow.showAtLocation(
            anchorView,
            Gravity.TOP or Gravity.START,
            x,
            y + convertDpToPx(anchorView.context.density(), 55.0F).toInt()
        )
    }

    private fun dismissPopoverWindow() {
        // Does nothing when no menu is stored. The dismiss call runs the dismiss listener, which
        // re-enters here before the reference is cleared.
        popoverWindow?.dismiss()
        popoverWindow = null
    }
}

package ai.evtalix.aircontrol2.services.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

abstract class DialogServiceBase : DialogFragment(), ServiceDismissListener {

    private var listener: DialogInterface.OnDismissListener? = null

    /**
     *  Overridden method from [DialogFragment].  After the default handling, the dismissal is
     *  forwarded to the [DialogInterface.OnDismissListener] set via [setDismissListener], if any.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Default handling runs first, so the listener sees the dialog already dismissed.
        super.onDismiss(dialog)

        // No listener set means the dismissal is not forwarded anywhere.
        listener?.onDismiss(dialog)
    }

    override fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }
}

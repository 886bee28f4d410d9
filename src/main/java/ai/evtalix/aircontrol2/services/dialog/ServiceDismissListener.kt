package ai.evtalix.aircontrol2.services.dialog

import android.content.DialogInterface

/*
    Sets the listener that is notified when the dialog is dismissed.
 */
fun interface ServiceDismissListener {
    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    fun setDismissListener(listener: DialogInterface.OnDismissListener)
}

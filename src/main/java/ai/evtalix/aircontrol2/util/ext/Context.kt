package ai.evtalix.aircontrol2.util.ext

import android.content.Context
import android.widget.Toast

/**
 * Shows [message] in a short toast.
 */
fun Context.createToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

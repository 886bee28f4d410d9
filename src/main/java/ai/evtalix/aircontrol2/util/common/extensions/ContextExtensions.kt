/*
 * Finds the AppCompatActivity behind a Context by unwrapping ContextWrapper base contexts one by
 * one, and returns null if the chain ends at any other kind of context.
 */
package ai.evtalix.aircontrol2.util.common.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

val Context.activity: AppCompatActivity?
    get() {
        return when (this) {
            is AppCompatActivity -> this
            is ContextWrapper -> baseContext.activity
            else -> null
        }
    }

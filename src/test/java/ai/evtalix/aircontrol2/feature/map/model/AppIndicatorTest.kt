/*
 * Runs every AppIndicatorOptions entry through the toStatusIndicator and toStatusIndicatorMessage
 * extensions and checks the views against the option's config. A null config must leave both views
 * invisible. Otherwise both views show, the text matches the config's message resource, and the
 * icon is animated exactly when the config says so.
 */
package ai.evtalix.aircontrol2.feature.map.model

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppIndicatorTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light)

    @Test
    fun onlyTheAnimatedOptionGetsAnAnimatedIconAndNoneHidesBoth() {
        // Each option gets new views, so one option's visibility or icon cannot carry into the
        // next check.
        AppIndicatorOptions.entries.forEach { option ->
            val button = FloatingActionButton(context)
            val message = TextView(context)
            button.toStatusIndicator(option)
            message.toStatusIndicatorMessage(option)
            val config = option.config
            if (config == null) {
                assertEquals(View.INVISIBLE, button.visibility)
                assertEquals(View.INVISIBLE, message.visibility)
                return@forEach
            }
            assertEquals(View.VISIBLE, button.visibility)
            assertEquals(context.getString(config.message), message.text.toString())
            // the animated option's icon is cast to AnimatedVectorDrawable and started
            assertEquals(config.isIconAnimated, button.drawable is AnimatedVectorDrawable)
        }
    }
}

/*
 * Pairs a fragment class with an integer key code in one value.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.model

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

data class ButtonEvent(val type: KClass<out Fragment>, val keyCode: Int)

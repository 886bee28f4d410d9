package ai.evtalix.aircontrol2.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontFamily

/**
 * Font family for graphic (display) text. The Graphik font files are not in the resources, so the
 * platform sans-serif family stands in for them.
 */
val graphicFontFamily: FontFamily = FontFamily.SansSerif

/**
 * Typography shared by [EvtalixTheme] and composables that read it outside the theme.
 */
object MaterialExtras {
    val Typography = Typography()
}

package ai.evtalix.aircontrol2.util.common.models

import androidx.compose.ui.unit.TextUnit

/**
 * The smallest and largest font size that auto-resizing text may use.
 */
data class FontSizeRange(val min: TextUnit, val max: TextUnit)

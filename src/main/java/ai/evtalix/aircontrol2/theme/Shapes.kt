package ai.evtalix.aircontrol2.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Default shape with corners rounded by 5 dp
 */
val defaultRoundedCorner = RoundedCornerShape(size = 5.dp)

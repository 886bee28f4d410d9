/*
 * Shows a flight plan's payload as one clickable, full-width summary row. Drone type and camera
 * model appear as icon-plus-text pairs, the lens types appear as a bordered blue badge, and a
 * chevron is pushed to the far end; tapping the row calls the caller's callback.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun PayloadRow(
    areaFlightPlan: AreaFlightPlan,
    onClick: () -> Unit
) {
    // The background is applied before the padding, so the gray rounded fill covers the full width
    // and the 8dp inset sits inside it.
    val rowModifier =
        Modifier.fillMaxWidth().background(
            color = colorResource(R.color.gray_24),
            shape = defaultRoundedCorner
        ).padding(8.dp).clickable(onClick=onClick)
    Row(
        modifier=rowModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(dji.v5.ux.R.drawable.uxsdk_ic_setting_drone_active),
            contentDescription = "Drone Icon",
            tint = colorResource(R.color.white)
        )
        Text(
            text = areaFlightPlan.selectedDroneType.toString(),
            color = colorResource(R.color.white)
        )

        Icon(
            painter = painterResource(dji.v5.ux.R.drawable.uxsdk_ic_setting_camera_active),
            contentDescription = "Camera Icon",
            tint = colorResource(R.color.white)
        )
        Text(
            text = areaFlightPlan.selectedCameraModel.toString(),
            color = colorResource(R.color.white)
        )

        // Lens types are joined in list order, so two lenses such as A and B show as "A+B"; an
        // empty list gives no text, leaving only the bordered box.
        val lensTypesString = areaFlightPlan.selectedLensTypes.joinToString(
            separator = "+",
        )
        Text(
            text = lensTypesString,
            modifier = Modifier.border(1.dp, colorResource(R.color.blue), RoundedCornerShape(2.dp))
                .padding(4.dp),
            color = colorResource(R.color.blue)
        )
        // The weighted spacer takes all the width left over, which keeps the chevron at the end of
        // the row.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = "Right Chevron Icon",
            tint = colorResource(R.color.white)
        )
    }
}

/**
 * Renders the row with the ortho sample plan and a click handler that does nothing.
 */
@AircontrolPreview
@Composable
private fun ContentPreview() {
    PayloadRow(
        areaFlightPlan = AreaFlightPlan.orthoPreview,
        onClick = {},
    )
}

/*
 * Defines the logo as a 24 by 24 vector image built from one filled path. The path holds six
 * closed subpaths. Two are outer outlines, one for the top half and one for the bottom half, each
 * made of two rounded lobes joined by a short bar. The other four are inner shapes that cut a hole
 * into each lobe, so the direction each subpath runs in decides what gets filled.
 */
package ai.evtalix.aircontrol2.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A top-level val, so the vector is built once when the file's properties are initialised and
 * every use shares that instance. The viewport matches the default size, so one path unit is 1dp
 * at default size.
 */
val EvtalixLogo: ImageVector = ImageVector.Builder(
    name = "Logo",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    // Only a fill is drawn: stroke is null, so the line width, cap, join and miter values have no
    // visible effect. Under NonZero, each hole runs counterclockwise on screen while its outer
    // outline runs clockwise, so their windings cancel and the hole stays empty. Reversing either
    // direction would fill the hole solid.
    path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
    ) {
        // Top-left hole: a rounded square from 4.6875 to 9.1875 on both axes, with a sharp corner
        // at (9.1875, 9.1875) facing the centre.
        moveTo(6.9375f, 4.6875f)
        curveTo(5.6452f, 4.6875f, 4.6875f, 5.6452f, 4.6875f, 6.9375f)
        curveTo(4.6875f, 8.2425f, 5.5875f, 9.1875f, 6.9375f, 9.1875f)
        horizontalLineTo(9.1875f)
        verticalLineTo(6.9375f)
        curveTo(9.1875f, 5.5875f, 8.2425f, 4.6875f, 6.9375f, 4.6875f)
        close()
        // Outer outline of the top half: the left lobe spans x 3 to 10.875, a notch drops to y
        // 9.1875 between x 10.875 and 13.125, and the right lobe reaches x 21. A straight bottom
        // edge at y 10.875 then runs back to the left.
        moveTo(3.0f, 6.9375f)
        curveTo(3.0f, 4.7142f, 4.7142f, 3.0f, 6.9375f, 3.0f)
        curveTo(9.1481f, 3.0f, 10.875f, 4.6312f, 10.875f, 6.9375f)
        verticalLineTo(9.1875f)
        horizontalLineTo(13.125f)
        verticalLineTo(6.9375f)
        curveTo(13.125f, 4.6312f, 14.8519f, 3.0f, 17.0625f, 3.0f)
        curveTo(19.2858f, 3.0f, 21.0f, 4.7142f, 21.0f, 6.9375f)
        curveTo(21.0f, 9.1481f, 19.3687f, 10.875f, 17.0625f, 10.875f)
        horizontalLineTo(6.9375f)
        curveTo(4.6312f, 10.875f, 3.0f, 9.1481f, 3.0f, 6.9375f)
        close()
        // Top-right hole, mirroring the top-left one, with its sharp corner at (14.8125, 9.1875).
        moveTo(17.0625f, 4.6875f)
        curveTo(15.7575f, 4.6875f, 14.8125f, 5.5875f, 14.8125f, 6.9375f)
        verticalLineTo(9.1875f)
        horizontalLineTo(17.0625f)
        curveTo(18.4125f, 9.1875f, 19.3125f, 8.2425f, 19.3125f, 6.9375f)
        curveTo(19.3125f, 5.6452f, 18.3548f, 4.6875f, 17.0625f, 4.6875f)
        close()
        // Outer outline of the bottom half: a straight top edge at y 13.125 and the right lobe
        // down to y 21. A notch then rises to y 14.8125 between x 10.875 and 13.125, and the left
        // lobe leads back to the start.
        moveTo(4.1081f, 14.2331f)
        curveTo(4.8281f, 13.5145f, 5.8238f, 13.125f, 6.9375f, 13.125f)
        horizontalLineTo(17.0625f)
        curveTo(18.1763f, 13.125f, 19.1719f, 13.5145f, 19.8919f, 14.2331f)
        curveTo(20.6105f, 14.9531f, 21.0f, 15.9487f, 21.0f, 17.0625f)
        curveTo(21.0f, 19.2858f, 19.2858f, 21.0f, 17.0625f, 21.0f)
        curveTo(15.9487f, 21.0f, 14.9531f, 20.6105f, 14.2331f, 19.8919f)
        curveTo(13.5145f, 19.1719f, 13.125f, 18.1763f, 13.125f, 17.0625f)
        verticalLineTo(14.8125f)
        horizontalLineTo(10.875f)
        verticalLineTo(17.0625f)
        curveTo(10.875f, 18.1763f, 10.4855f, 19.1719f, 9.7669f, 19.8919f)
        curveTo(9.0469f, 20.6105f, 8.0513f, 21.0f, 6.9375f, 21.0f)
        curveTo(4.7142f, 21.0f, 3.0f, 19.2858f, 3.0f, 17.0625f)
        curveTo(3.0f, 15.9487f, 3.3895f, 14.9531f, 4.1081f, 14.2331f)
        close()
        // Bottom-left hole, with its sharp corner at (9.1875, 14.8125) facing the centre.
        moveTo(5.302f, 15.427f)
        curveTo(4.9308f, 15.7969f, 4.6875f, 16.3481f, 4.6875f, 17.0625f)
        curveTo(4.6875f, 18.3548f, 5.6452f, 19.3125f, 6.9375f, 19.3125f)
        curveTo(7.6519f, 19.3125f, 8.2031f, 19.0692f, 8.573f, 18.698f)
        curveTo(8.9442f, 18.3281f, 9.1875f, 17.7769f, 9.1875f, 17.0625f)
        verticalLineTo(14.8125f)
        horizontalLineTo(6.9375f)
        curveTo(6.2231f, 14.8125f, 5.6719f, 15.0558f, 5.302f, 15.427f)
        close()
        // Bottom-right hole, starting next to its sharp corner at (14.8125, 14.8125). Its last
        // curve returns to the start on the top edge, which close() then seals.
        moveTo(17.0625f, 14.8125f)
        horizontalLineTo(14.8125f)
        verticalLineTo(17.0625f)
        curveTo(14.8125f, 17.7769f, 15.0558f, 18.3281f, 15.427f, 18.698f)
        curveTo(15.7969f, 19.0692f, 16.3481f, 19.3125f, 17.0625f, 19.3125f)
        curveTo(18.3548f, 19.3125f, 19.3125f, 18.3548f, 19.3125f, 17.0625f)
        curveTo(19.3125f, 16.3481f, 19.0692f, 15.7969f, 18.698f, 15.427f)
        curveTo(18.3281f, 15.0558f, 17.7769f, 14.8125f, 17.0625f, 14.8125f)
        close()
    }
}.build()

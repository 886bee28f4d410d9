/*
 * Compose widgets for a media library panel: tinted icon buttons, a blue text button, a
 * stack-count badge and a date label. The download and delete buttons only fix an icon and
 * description and hand off to MediaIcon, which picks the tint from the enabled flag and wires the
 * click. Every widget is stateless: it draws from its parameters and resources and reports taps
 * through its onClick callback, so callers own any state.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.util.ext.conditional
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun MediaDownloadButton(
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Callers that omit enabled get the enabled white tint and a wired click handler.
    MediaIcon(
        drawableRes = R.drawable.baseline_file_download_24,
        contentDescription = "Download Button",
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun MediaDeleteButton(
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    MediaIcon(
        drawableRes = R.drawable.ic_delete_white_24,
        contentDescription = "Delete Button",
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun MediaIcon(
    @DrawableRes drawableRes: Int,
    contentDescription: String,
    enabled: Boolean = true,
    @ColorRes enabledColor: Int = R.color.white,
    @ColorRes disabledColor: Int = R.color.button_disabled,
    onClick: () -> Unit
) {
    val painter = painterResource(drawableRes)
    // A disabled icon stays visible but takes the button_disabled color instead of white.
    val color = if (enabled) {
        colorResource(enabledColor)
    } else {
        colorResource(disabledColor)
    }
    // The clickable modifier goes through the conditional extension keyed on enabled, so whether
    // taps reach onClick follows the same flag as the tint.
    val modifier = Modifier
        .conditional(enabled) { clickable { onClick() } }

    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = color
    )
}

@Composable
fun MediaBackButton(onClick: () -> Unit) {
    // Unlike MediaIcon, this has no enabled state: it is always white and always clickable.
    val painter = painterResource(R.drawable.baseline_keyboard_arrow_left_24)
    val color = colorResource(R.color.white)

    Icon(
        painter = painter,
        contentDescription = "back",
        modifier = Modifier
            .clickable { onClick() },
        tint = color,
    )
}

@Composable
fun MediaTextButton(
    text: String,
    onClick: () -> Unit,
) {
    val color = colorResource(R.color.blue)
    // Padding comes before clickable, so the 4dp margin sits outside the tappable area.
    Text(
        text = text,
        modifier = Modifier
            .padding(4.dp)
            .clickable { onClick() },
        color = color
    )
}

@Composable
fun StackCount(
    stackCount: Int,
    onClick: () -> Unit,
) {
    // The clickable is on the Card itself, so a tap anywhere on the badge, icon or text, calls
    // onClick.
    Card (
        modifier = Modifier.clickable { onClick() },
        shape = RoundedCornerShape(4.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        Row (
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.baseline_layers_24),
                contentDescription = "layer icon",
                modifier = Modifier.width(16.dp).height(16.dp),
                tint = colorResource(R.color.black)
            )
            // The noun is picked in code and passed into the resource string: a count of 1 gives
            // "photo", while 0 or 3 give "photos".
            Text(
                text = stringResource(R.string.single_shot, stackCount, if (stackCount == 1) "photo" else "photos"),
                modifier = Modifier.padding(4.dp),
                color = colorResource(R.color.black)
            )
        }
    }
}

@Composable
fun StackDate(
    createdAt: Long?
) {
    // A null createdAt shows an empty string, so the Text is still laid out but draws no
    // characters.
    Text(
        text = createdAt?.let { DateUtils.formatAlbumPreviewDate(it) } ?: "",
        color = colorResource(R.color.white)
    )
}

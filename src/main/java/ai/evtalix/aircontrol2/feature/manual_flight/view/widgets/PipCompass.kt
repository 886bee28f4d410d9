/*
 * Draws a clickable, circular compass image in the bottom-left corner of the available space, with
 * a small "N" badge centred on the image's top edge. PipCompass stacks the image and a
 * LetterCircle in one box, so the badge is positioned relative to the image. LetterCircle is a
 * reusable white circular badge with centred text.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PipCompass(
    painter: Painter,
    imageSize: Dp,
    contentDescription: String,
    onClick: () -> Unit
)
{
    // The outer box fills the parent and insets it by 16dp, so the compass sits away from the
    // corner.
    Box(
        modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // This box takes the image's size, so the badge's TopCenter alignment is measured against
        // the image. Inside the image, size comes before padding, so a 100dp imageSize gives a
        // 76dp ring.
        Box(
            modifier = Modifier.align(Alignment.BottomStart)) {
            // Compass
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(imageSize)
                    .padding(12.dp)
                    .border(width = 2.dp, color = Color.White, shape = CircleShape)
                    .clip(CircleShape)
                    .clickable { onClick() },
                contentScale = ContentScale.Crop
            )
            // The 25dp badge spans 0–25dp from the top, while the ring starts 12dp down, so the
            // badge straddles the ring.
            Box(
                Modifier.align(Alignment.TopCenter)
            ) {
                LetterCircle(
                    letter = "N",
                    size = 25
                )
            }
        }
    }
}


@Composable
fun LetterCircle(letter: String, textColor: Color = Color.Black, size: Int = 40) {
    // Clipping before the background makes the white fill circular; padding(0.dp) has no effect.
    Surface(
        modifier = Modifier
            .padding(0.dp)
            .size(size.dp)
            .clip(CircleShape)
            .background(Color.White),
        shadowElevation = 16.dp
    ) {
        // Without this centring box, the letter would sit at the top-start of the surface.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = letter,
                modifier = Modifier.padding(0.dp),
                color = textColor,
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal, // Normal style
                fontFamily = FontFamily.Default // Default font
            )
        }
    }
}

@Preview
@Composable
fun PipCompassPreview() {
    EvtalixTheme {

    }
}

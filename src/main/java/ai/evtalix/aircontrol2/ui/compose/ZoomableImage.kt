/*
 * Shows an image from a path through Coil, optionally inside a pinch-zoom container. ZoomableImage
 * builds a full-width Box whose modifier gets zoomable only when the zoomable flag is set, then
 * places BaseAsyncImage centered and filling that Box. BaseAsyncImage turns the path into a Uri or
 * File, builds an ImageRequest whose listener only logs, and hands it to AsyncImage with the
 * caller's ImageLoader when one is given.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.util.ext.conditional

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import java.io.File

import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
internal fun ZoomableImage(
    imagePath: String,
    isSAF: Boolean,
    zoomable: Boolean = true,
    contentScale: ContentScale
) {
    // The zoom state is remembered across recompositions so scale and pan persist, and it is
    // created even when zooming is off.
    val zoomState = rememberZoomState()
    // Keying remember on zoomState keeps the same lambda instance for conditional until the zoom
    // state object changes.
    val zoomModifier = Modifier.fillMaxWidth().conditional(
        condition = zoomable,
        modifier = remember(zoomState) {
            { zoomable(zoomState) }
        })

    Box(
        modifier = zoomModifier
    ) {
        BaseAsyncImage(
            modifier = Modifier.align(Alignment.Center).fillMaxSize(),
            imagePath = imagePath,
            isSAF = isSAF,
            contentScale = contentScale,
            description = "image preview"
        )
    }
}

@Composable
internal fun BaseAsyncImage(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    imagePath: String,
    isSAF: Boolean,
    contentScale: ContentScale,
    description: String,
    imageLoader: ImageLoader? = null
) {

    // SAF paths are content URI strings, anything else is a plain file path
    val data =  if(isSAF){
        Uri.parse(imagePath)
    }else{
        File(imagePath)
    }

    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .listener(object : ImageRequest.Listener {
            override fun onCancel(request: ImageRequest) {
                // No need to do anything here
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                // The throwable's message can be null, in which case the string template writes
                // "null" into the log line.
                Log.d("TAG", "BaseAsyncImage: Error loading for path: ${imagePath} - ${result.throwable.message} ")
            }

            override fun onStart(request: ImageRequest) {
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                Log.d("TAG", "BaseAsyncImage: Image loaded successfully")
            }

        })
        .data(data)
        .build()

    // Two calls are needed because imageLoader cannot be passed as null; the call without it falls
    // back to Coil's default loader.
    if (imageLoader != null) {
        AsyncImage(
            model = imageRequest,
            contentScale = contentScale,
            contentDescription = description,
            modifier = modifier,
            imageLoader = imageLoader
        )
    } else {
        AsyncImage(
            model = imageRequest,
            contentScale = contentScale,
            contentDescription = description,
            modifier = modifier,
        )
    }
}

/**
 * The preview relies on the default zoomable value of true and uses ContentScale.None.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
internal fun ZoomableImagePreview() = ZoomableImage("", false, contentScale = ContentScale.None)

/*
 * Composable that shows one image at its original resolution. Coil loads it asynchronously from
 * the path that getOriginalImagePath derives from imageUrl. The image fills the available space
 * while keeping the given width-to-height ratio.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import se.dorvivia.bandbond.utils.getOriginalImagePath

class ImageOverlayContent(val imageUrl: String, val width: Float, val height: Float) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Coil's ImageRequest builder needs a Context, which is read here from the composition.
        val context = LocalContext.current

        // Size.ORIGINAL makes Coil load the image at the source's own pixel size instead of the
        // layout size. The ratio is width / height, so 1200 by 800 gives 1.5, and aspectRatio
        // requires it to be positive.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context).data(getOriginalImagePath(imageUrl))
                    .size(Size.ORIGINAL).build()
            ),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(width / height)
                .fillMaxSize()
        )
    }
}

package se.dorvivia.bandbond.ui.main.festivals.content.maps

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import se.dorvivia.bandbond.utils.getOriginalImagePath

/**
 * The festival's static map image, fetched by MapViewModel for the event (a saved festival also
 * gets the image downloaded). Nothing is drawn until the map has arrived.
 */
@Composable
fun StaticMapScreen(eventId: Long?, saved: Boolean?) {
    val model: MapViewModel = hiltViewModel()
    LaunchedEffect(eventId, saved) {
        model.fetchStaticMapById(eventId, saved)
    }
    model.staticMapImage?.let { image ->
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(getOriginalImagePath(image))
                .build(),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        )
    }
}

/*
 * Draws the user's profile picture as a 36 dp circle with a 2 dp cold-gray ring. It reads the
 * image list from the fragment's main view model and loads the picture asynchronously through
 * Coil.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.utils.getThumbnailPath

/**
 * Round profile image of the signed-in user, shown in the festival top bar.
 */
class FestivalTopBarProfileImage (
    private val fragment: FestivalProfileFragment
) {
    
    @Composable
    operator fun invoke() {
        val imageSize = 36.dp
        
        // Crop scaling below fills the square first, then the clip trims it to the circle inside
        // the ring.
        val imageModifier = Modifier
            .size(imageSize)
            .clip(CircleShape)
            .border(2.dp, coldGray, CircleShape)
            
        val context = LocalContext.current
        val userProfile = fragment.mainViewModel.userData.value
        // Takes the URL of the first image whose type is exactly "profile". A missing user, image
        // list or match leaves this null.
        val profileImage = userProfile?.images?.firstOrNull { it.type == "profile" }?.url
        
        // If loading fails, the bundled avatar drawable is shown instead.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(getThumbnailPath("96sq", profileImage))
                .error(R.drawable.avatar)
                .build(),
            contentDescription = "Profile",
            modifier = imageModifier,
            contentScale = ContentScale.Crop
        )
    }
}

/*
 * Shows the list of muted profiles on a settings screen. onCreateView sets up the toolbar and
 * navigation bar, inflates a view-binding layout, asks the view model to fetch muted profiles, and
 * hosts a Compose list in the layout's ComposeView. The list draws one clickable row per profile
 * from viewModel.mutedList, and each row opens that profile through navigateProfile. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package se.dorvivia.bandbond.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.databinding.FragmentMutedProfilesBinding
import se.dorvivia.bandbond.ui.main.shared.NameTag
import se.dorvivia.bandbond.ui.theme.ColdGray
import se.dorvivia.bandbond.utils.getOriginalImagePath

@AndroidEntryPoint
class MutedProfilesFragment : Hilt_MutedProfilesFragment() {

    private val viewModel: MutedProfilesViewModel by viewModels()

    private var _binding: FragmentMutedProfilesBinding? = null
    /**
     * Throws if used while _binding is null, which is before onCreateView assigns it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // While this screen is up, the toolbar is opaque, visible and titled, and the bottom
        // navigation bar is hidden.
        setToolbarTransparent(false)
        setToolbarVisible(true)
        setNavBarVisible(false)
        setToolbarTitle(getString(R.string.mute_fragment_title))
        _binding = FragmentMutedProfilesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Runs on every view creation, so returning to this fragment from the back stack starts a
        // new fetch.
        viewModel.fetchMutedProfiles()
        binding.mutedComposeView.apply {
            // Disposes the composition when the fragment's view lifecycle ends, matching
            // onDestroyView rather than the fragment's own lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MutedListContent(viewModel.mutedList)
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }


    @Composable
    private fun MutedListContent(list: List<ShallowProfileRemoteEntity>?) {
        // A null list draws nothing, not even the black background, while an empty list draws an
        // empty black column.
        if (list == null) {
            return
        } else {
            LazyColumn(modifier = Modifier.background(Color.Black)) {
                items(list.size) { index ->
                    ListItem(list[index]) {
                        // Passes the tapped profile's id and type on to navigateProfile.
                        navigateProfile(list[index].id, list[index].type)
                    }
                }
            }
        }
    }

    @Composable
    fun ListItem(entity: ShallowProfileRemoteEntity, onClick: () -> Unit) {
        // The Box lets the arrow icon and divider be placed over the row on their own: the arrow
        // at centre-end and the divider along the bottom edge.
        Box(modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }, contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads the image from getOriginalImagePath(entity.image) and shows the
                // avatar placeholder both while loading and on error. The image is cropped to a
                // 64dp square.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(getOriginalImagePath(entity.image))
                        .error(R.drawable.avatar_placeholder)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.avatar_placeholder),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(64.dp),
                )
                NameTag(
                    modifier = Modifier.padding(start = 10.dp),
                    name = entity.name ?: "Anonymous",
                    isOfficial = entity.official ?: false,
                    fontSize = 14,
                    color = Color.White
                ) {}
            }
            Icon(
                painter = painterResource(R.drawable.arrow_right),
                "",
                tint = Color.Unspecified,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp)
            )
            // The 72dp start inset sits just past the 64dp avatar, so the line runs under the name
            // rather than under the image.
            Divider(
                color = ColdGray,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 72.dp, end = 8.dp)
                    .align(Alignment.BottomCenter)
            )
        }

    }
}

/*
 * Shows the onboarding screen where the user picks a festival, as a Compose list hosted inside a
 * view-binding layout. onCreateView sets up the toolbar, installs Compose content that reads the
 * view model's festivals, isLoading, error and navigateToEvent, and then starts loadFestivals.
 * Tapping a row only forwards the festival to the view model. Navigation to the feed happens
 * later, when navigateToEvent turns non-null during a composition. The footer link skips this
 * step: it clears the view model's festival onboarding flag and opens the general onboarding
 * screen.
 */
package se.dorvivia.bandbond.ui.login.onboarding.festival

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.databinding.FragmentFestivalOnboardingBinding
import se.dorvivia.bandbond.ui.theme.AlmostBlack
import se.dorvivia.bandbond.ui.theme.BandbondRed
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getOriginalImagePath

@AndroidEntryPoint
class OnBoardingFestivalFragment : Hilt_OnBoardingFestivalFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null getter below throws if it
     * is used outside that window.
     */
    private var _binding: FragmentFestivalOnboardingBinding? = null
    private val binding get() = _binding!!

    /**
     * The viewModels() delegate scopes the view model to this fragment, so its state outlives
     * configuration changes and view recreation.
     */
    private val viewModel: OnBoardingFestivalViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment returns the root itself and the framework
        // attaches it.
        _binding = FragmentFestivalOnboardingBinding.inflate(inflater, container, false)

        setToolbarTransparent(false)
        setToolbarVisible(true)
        setNavBarVisible(false)
        setUserAvatarVisible(false)
        setToolbarTitle("Select your festival")

        val view = binding.root

        binding.festivalOnboardingComposeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than merely detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                with(viewModel) {
                    // The error is consumed once: it is set back to null before being shown, so a
                    // later recomposition does not show the same message again.
                    error?.let { message ->
                        error = null
                        showErrorMessage(message)
                    }

                    // This check runs on every composition where navigateToEvent is non-null.
                    // handleNavigationToEvent is called first, and then the feed is opened with
                    // false and the selected event id as arguments.
                    navigateToEvent?.let { eventId ->
                        handleNavigationToEvent()
                        findNavController().navigate(
                            OnBoardingFestivalFragmentDirections.actionOnBoardingFestivalFragmentToNavigationMyFeed(
                                false,
                                eventId
                            )
                        )
                    }
                }

                // The Box stacks its children in declaration order: the empty message, then the
                // list, then the spinner on top.
                Box(Modifier.fillMaxSize()) {
                    // Draws only when festivals is a loaded, empty list; a null list draws nothing
                    // here.
                    EmptyBox(viewModel.festivals)

                    LazyColumn(
                        Modifier
                            .fillMaxHeight()
                    ) {
                        // A null list, meaning not loaded yet, is treated as empty, so the footer
                        // below is still shown during loading.
                        items(viewModel.festivals ?: emptyList()) { item ->
                            FestivalListItem(item, ::navigateToFestivalProfile)
                        }

                        // This footer is always the last list entry, even when there are no
                        // festivals, so the skip link stays reachable.
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 24.dp)
                                    .background(Color.Black)
                            ) {
                                Text(
                                    text = stringResource(R.string.festival_list_cant_find),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Bold,
                                )
                                Text(
                                    text = stringResource(R.string.festival_list_tell_them),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                )
                                Text(
                                    text = stringResource(R.string.continue_customizing_bandbond),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp)
                                        .clickable { navigateToOnboarding() },
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    textDecoration = TextDecoration.Underline,
                                )
                            }
                        }
                    }

                    // The spinner is declared after the list, so it draws over it, centred at
                    // 100dp.
                    if (viewModel.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(100.dp),
                            color = BandbondRed
                        )
                    }
                }
            }
        }

        // This runs each time the view is created, including on return from the back stack, so the
        // list is requested again each time.
        viewModel.loadFestivals()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Despite its name, this method does not navigate; navigation follows only if the view model
     * later sets navigateToEvent.
     */
    private fun navigateToFestivalProfile(festival: ShallowEventModel) {
        viewModel.handleOnFestivalClicked(festival)
    }

    private fun navigateToOnboarding() {
        // The flag is cleared before navigating, so that step happens even if the destination
        // replaces this screen.
        viewModel.clearFestivalOnboardingFlag()
        findNavController().navigate(OnBoardingFestivalFragmentDirections.actionOnBoardingFestivalFragmentToOnBoardingFragment())
    }

    @Composable
    private fun EmptyBox(festivals: List<ShallowEventModel>?) {
        // Separates "not loaded" (null) from "loaded but empty": only the second case covers the
        // screen with the empty-list text.
        if (festivals != null && festivals.isEmpty()) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            ) {
                Text(
                    text = stringResource(R.string.empty_list),
                    color = Color.White,
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    fun FestivalListItem(
        event: ShallowEventModel,
        onItemClicked: (selectedEvent: ShallowEventModel) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClicked(event) }
                .padding(bottom = 4.dp)
        ) {
            // The image URL comes from getOriginalImagePath(event.image). The placeholder shows
            // while the image loads, and the fallback is used when the request data is null.
            // aspectRatio(2f) makes the height half the width, so a 360dp-wide row gets a 180dp
            // image.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(getOriginalImagePath(event.image))
                    .crossfade(true)
                    .fallback(R.drawable.background_02)
                    .build(),
                contentDescription = event.titleAlt,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f),
                placeholder = painterResource(R.drawable.background_02),
                contentScale = ContentScale.FillWidth,
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color.Black,
                                AlmostBlack
                            )
                        )
                    )
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                ) {
                    // Falls back to titleAlt when title is null.
                    Text(
                        text = event.title ?: event.titleAlt,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                    val festivalStartEndTime = DateHelper.getFestivalStartEndTime(
                        event.startTime,
                        event.endTime
                    )
                    // When DateHelper returns null for the start and end times, the whole second
                    // line is skipped, location included.
                    if (festivalStartEndTime != null) {
                        // Online events show "| Online" even if a location is set. Otherwise
                        // Locale("", country).getDisplayCountry(Locale.ENGLISH) turns a country
                        // code into its English name, so "SE" with city Stockholm gives "|
                        // Stockholm, Sweden". A missing location leaves an empty string, and the
                        // line then ends in a trailing space.
                        val location: String = if (event.online) {
                            "| Online"
                        } else {
                            if (event.location != null)
                                "| ${event.location.city}, ${Locale(
                                    "",
                                    event.location.country
                                ).getDisplayCountry(Locale.ENGLISH)}"
                            else
                                ""
                        }
                        Text(
                            text = "$festivalStartEndTime $location",
                            color = Color.White,
                            fontSize = 14.sp,
                        )
                    }
                }

                // The weighted spacer takes the leftover width, pushing the arrow icon to the
                // right edge of the row.
                Spacer(modifier = Modifier.weight(1f))

                Icon(
                    painter = painterResource(id = R.drawable.arrow_right),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}

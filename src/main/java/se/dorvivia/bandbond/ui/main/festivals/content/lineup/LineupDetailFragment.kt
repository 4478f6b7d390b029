/*
 * Shows one band's lineup details: onCreateView asks LineupDetailViewModel to load the band for
 * the event and band ids from the navigation arguments, then hosts Compose content that shows a
 * spinner while loading and LineupDetailedScreen afterwards. That screen stacks a LineupHeader
 * image, whose height follows the scroll of a shared LazyListState, above a list of EventItem rows
 * and the band description, with a profile button pinned at the bottom. Taps go back up as
 * callbacks that the fragment turns into navigation actions. The fragment also relays an
 * "update-event" result to the previous back stack entry and shows the view model's band title in
 * the toolbar.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.databinding.FragmentDetailedLineupBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.main.shared.DefaultLinkifyText
import se.dorvivia.bandbond.ui.theme.BandbondRed
import se.dorvivia.bandbond.ui.theme.ColdGray
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getOriginalImagePath

@AndroidEntryPoint
class LineupDetailFragment : Hilt_LineupDetailFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so the binding is held only while the
   * fragment has a view.
   */
  private var _binding: FragmentDetailedLineupBinding? = null
  private val viewModel: LineupDetailViewModel by viewModels()
  private val mainViewModel: MainActivityViewModel by activityViewModels()
  private val args: LineupDetailFragmentArgs by navArgs()

  /**
   * Throws a NullPointerException if read before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentDetailedLineupBinding.inflate(inflater, container, false)

    setToolbarTransparent(false)
    setToolbarVisible(true)
    setNavBarVisible(false)
    setToolbarTitle("")
    // Observers are bound to viewLifecycleOwner, so they stop with this view and are registered
    // again on the next onCreateView.
    initObservers()

    val root: View = binding.root

    // Runs on every view creation, including a return to this fragment from the back stack, so the
    // band is fetched again each time.
    viewModel.fetchBandInfo(args.eventId, args.bandId)

    binding.detailedLineupComposeView.apply {
      // Disposes the composition when the view's lifecycle is destroyed, which matches the
      // lifetime of the binding.
      setViewCompositionStrategy(
          ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
      )
      setContent {
        // Each composition picks the spinner or the screen from the view model's current isLoading
        // value.
        if (viewModel.isLoading) {
          Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                Modifier.align(Alignment.Center).size(50.dp).zIndex(10f),
                color = bandbondRed
            )
          }
        } else {
          LineupDetailedScreen(
              response = viewModel.response,
              onGoToDetailedEvent = { eventId, firstEventId ->
                try {
                  // If findNavController or navigate throws, the exception is caught and the tap
                  // has no effect.
                  val navController = findNavController()
                  // The event is marked current when it matches the given id
                  val isCurrent = firstEventId != null && eventId == firstEventId
                  val action =
                      LineupDetailFragmentDirections.actionLineupDetailFragmentToDetailedEventFragment(
                          eventId, isCurrent)
                  navController.navigate(action)
                } catch (ignored: Exception) {}
              },
              onGoToProfile = { bandId: Long ->
                try {
                  // Same handling as the event callback: a failed lookup or navigation leaves the
                  // user on this screen.
                  val navController = findNavController()
                  val action =
                      LineupDetailFragmentDirections.actionLineupDetailFragmentToBandProfileFragment(
                          bandId)
                  navController.navigate(action)
                } catch (ignored: Exception) {}
              })
        }
      }
    }
    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun initObservers() {
    // The current entry belongs to this fragment; when there is none, no result is forwarded.
    val handle = findNavController().currentBackStackEntry?.savedStateHandle
    if (handle != null) {
      // Forward the update result to the previous screen
      handle.getLiveData<Pair<String, String>>("update-event").observe(viewLifecycleOwner) {
        if (it != null) {
          // Removing the key first means a recreated view does not forward the same result again.
          handle.remove<Pair<String, String>>("update-event")
          // When there is no previous entry, the safe calls drop the value.
          findNavController()
              .previousBackStackEntry
              ?.savedStateHandle
              ?.set("update-event", it)
        }
      }
    }

    viewModel.bandTitle.observe(viewLifecycleOwner) { title ->
      if (title != null) {
        setToolbarTitle(title)
      }
    }
  }
}

/**
 * With a null response the list shows no events and no description, and the profile button does
 * nothing.
 */
@Composable
fun LineupDetailedScreen(response: BandLineupDetailResponse?,
                         onGoToDetailedEvent: (Long, Long?) -> Unit,
                         onGoToProfile: (Long) -> Unit) {
    // The same list state drives LineupHeader, so scrolling the events resizes the header.
    val listState = rememberLazyListState()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            LineupHeader(scrollState = listState,
                response = response
            )

            LazyColumn(
                state = listState,
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                items(
                    items = response?.events ?: listOf()
                ) { item ->
                    val firstEventId = response?.events?.firstOrNull()?.id
                    EventItem(item, onEventClicked = {
                        onGoToDetailedEvent(it, firstEventId)
                    })
                }
                // This trailing item is always added and is empty when the description is null;
                // the 100dp bottom padding lets the text scroll clear of the button that overlays
                // the bottom of the list.
                item {
                    response?.description?.let {
                        DefaultLinkifyText(
                            text = it,
                            color = Color.White.toArgb(),
                            modifier = Modifier.padding(bottom = 100.dp))
                    }
                }
            }
        }
        // Corner sizes are clamped to half the button's height, so 90dp gives fully rounded ends.
        val shape = RoundedCornerShape(90.dp)
        val buttonColors = ButtonDefaults.buttonColors(backgroundColor = BandbondRed, contentColor = Color.White)

        // Placed after the column in the Box and raised with zIndex, the button stays drawn over
        // the list at the bottom.
        Button(
            onClick = {
                response?.band?.id?.let {
                    onGoToProfile(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(20f)
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            shape = shape,
            colors = buttonColors,
            content = ComposableSingletonsLineupDetailFragment.goToProfileLabel
        )
    }

}

@Composable
fun LineupHeader(modifier: Modifier = Modifier,
                 scrollState: LazyListState,
                 response: BandLineupDetailResponse?
) {
    val configuration: Configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Header shrinks while the list scrolls, but never below 100dp
    val imgScale: Float = 1.0f.coerceAtMost(1 - (scrollState.firstVisibleItemScrollOffset/300f + scrollState.firstVisibleItemIndex))
    // About three quarters of the screen width, so the full header is roughly 4:3; e.g. a 360dp
    // wide screen gives about 270dp.
    val intitialOffSet = (screenWidth / 1.3333334f).toInt()

    // The scroll progress counts each passed item as 1 and each 300 px of offset inside the first
    // visible item as 1; e.g. index 0 with offset 150 gives scale 0.5, so a 270dp start height
    // becomes 135dp, while index 1 or more gives zero or less and the 100dp floor applies.
    val offset = maxOf(100f, imgScale * intitialOffSet).toInt()

    // Changes in the target height are tweened rather than applied at once, so the header eases
    // between sizes as the scroll offset updates.
    val imageHeight by animateIntAsState(
        targetValue = offset,
        animationSpec = TweenSpec()
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(imageHeight.dp)
            .zIndex(10f)
            .background(Color.Black)
    ) {
        val context = LocalContext.current
        // The response's own image is used first and the band image only when it is null; a failed
        // load shows the background_02 drawable.
        val imagePath = response?.image ?: response?.band?.image

        AsyncImage(model = ImageRequest.Builder(context)
            .data(getOriginalImagePath(imagePath))
            .error(R.drawable.background_02)
            .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center))

        // Drawn after the photo in the same Box, both gradients lie over it at the top and bottom
        // edges.
        Image(
            painter = painterResource(id = R.drawable.profile_gradient_top),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
        )
        Image(
            painter = painterResource(id = R.drawable.profile_gradient_bottom),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        )
    }
}

@Composable
fun EventItem(event: EventModel, onEventClicked: (Long) -> Unit) {
    // The whole row, divider included, is the tap target and reports the event's id.
    Box(modifier = Modifier
        .padding(vertical = 8.dp)
        .clickable(onClick = {
            onEventClicked(event.id)
        })
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight with fill false lets the text take at most the space left beside the arrow
            // without stretching, so the arrow stays at the end.
            Column(
                modifier = Modifier.weight(weight = 1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The venue line is nested inside the date check, so when getFestivalStartTime
                // returns null neither line appears and only the arrow and divider remain.
                DateHelper.getFestivalStartTime(event.startTime)?.let {
                    Text(text = it, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = Color.White)
                    event.mapItem?.name?.let {
                        Text(text = it, color = Color.White)
                    }
                }
            }

            Icon(painter = painterResource(id = R.drawable.arrow_right), contentDescription = null, tint = Color.Unspecified)
        }
        // The row's 8dp bottom padding keeps the text above this divider at the bottom of the box.
        Divider(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter), color = ColdGray)
    }
}

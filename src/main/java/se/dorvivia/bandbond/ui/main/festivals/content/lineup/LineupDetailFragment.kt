package se.dorvivia.bandbond.ui.main.festivals.content.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.databinding.FragmentDetailedLineupBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.theme.bandbondRed

@AndroidEntryPoint
class LineupDetailFragment : Hilt_LineupDetailFragment() {

  private var _binding: FragmentDetailedLineupBinding? = null
  private val viewModel: LineupDetailViewModel by viewModels()
  private val mainViewModel: MainActivityViewModel by activityViewModels()
  private val args: LineupDetailFragmentArgs by navArgs()

  /**
   * Throws if read while _binding is null, so use it only after the inflate in onCreateView.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = FragmentDetailedLineupBinding.inflate(inflater, container, false)

    setToolbarTransparent(false)
    setToolbarVisible(true)
    setNavBarVisible(false)
    setToolbarTitle("")
    initObservers()

    val root: View = binding.root

    // Runs on every view creation, so coming back from the back stack fetches again.
    viewModel.fetchBandInfo(args.eventId, args.bandId)

    binding.detailedLineupComposeView.apply {
      setViewCompositionStrategy(
          ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
      )
      setContent {
        if (viewModel.isLoading()) {
          Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                Modifier.align(Alignment.Center).size(50.dp).zIndex(10f),
                color = bandbondRed
            )
          }
        } else {
          LineupDetailedScreen(
              response = viewModel.getResponse(),
              goToEvent = { eventId, lineupId ->
                try {
                  val navController = findNavController()
                  // The event is marked current when it matches the given id
                  val isCurrent = lineupId != null && eventId == lineupId
                  val action =
                      LineupDetailFragmentDirections.actionLineupDetailFragmentToDetailedEventFragment(
                          eventId, isCurrent)
                  // A second navigate, e.g. from a double tap, throws once the current destination
                  // no longer has this action; the catch drops it so the tap does nothing.
                  navController.navigate(action)
                } catch (ignored: Exception) {}
              },
              goToProfile = { bandId: Long ->
                try {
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

  private fun initObservers() {
    val handle = findNavController().currentBackStackEntry?.savedStateHandle
    if (handle != null) {
      // Forward the update result to the previous screen
      handle.getLiveData<Pair<String, String>>("update-event").observe(viewLifecycleOwner) {
        if (it != null) {
          // Removed before forwarding so a re-observe after view recreation does not forward the
          // same result again.
          handle.remove<Pair<String, String>>("update-event")
          findNavController()
              .previousBackStackEntry
              ?.savedStateHandle
              ?.set("update-event", it)
        }
      }
    }

    viewModel.getBandTitle().observe(viewLifecycleOwner) { title ->
      if (title != null) {
        setToolbarTitle(title)
      }
    }
  }
}

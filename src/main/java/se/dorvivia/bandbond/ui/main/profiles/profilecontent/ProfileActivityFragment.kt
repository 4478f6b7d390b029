/*
 * Shows a profile's activity feed in a swipe-to-refresh list backed by ProfileActivityViewModel.
 * onCreateView starts a fetch and wires the adapter, observers and refresh listener. The
 * activityList LiveData then fills the adapter or shows the empty message. A click opens the
 * item's appUrl through the hosting MainActivity's NavigationController and reports through
 * hasNewActivities whether any new items remain. Leaving the view updates the check date, clears
 * new activities in the view model and notifies the navigation controller.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.ActivityModel
import se.dorvivia.bandbond.databinding.FragmentProfileActivitiesBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.adapters.ActivitiesAdapter
import se.dorvivia.bandbond.ui.interfaces.NavigationController
import se.dorvivia.bandbond.ui.utils.GlideApp
import timber.log.Timber

@AndroidEntryPoint
class ProfileActivityFragment : Hilt_ProfileActivityFragment() {

    private lateinit var adapter: ActivitiesAdapter
    internal val viewModel: ProfileActivityViewModel by viewModels()
    private lateinit var binding: FragmentProfileActivitiesBinding
    private lateinit var navigationController: NavigationController
    /**
     * The owner assigns this callback; checkIfStillHasNewActivities skips it while it is
     * unassigned.
     */
    lateinit var hasNewActivities: (Boolean) -> Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainActivity host sets the controller; under other hosts it stays uninitialized,
        // and the click handlers then skip navigation.
        if (context is MainActivity) navigationController = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileActivitiesBinding.inflate(inflater, container, false)
        // The fetch starts before the observers attach, but LiveData hands its latest value to a
        // new observer, so an early result still reaches the list.
        viewModel.fetchActivities(false)
        initAdapter()
        initObservers()
        initSwipeToRefresh()
        return binding.root
    }

    private fun initAdapter() {
        // The adapter starts empty; the activityList observer supplies the items.
        adapter = ActivitiesAdapter(
            GlideApp.with(this),
            emptyList(),
            ::onItemClicked,
            ::onMultiItemClicked
        )
        binding.listActivities.adapter = adapter
    }

    private fun initObservers() {
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        }
        viewModel.activityList.observe(viewLifecycleOwner) { list ->
            list?.let {
                // The spinner stops for any non-null list, including an empty one.
                binding.swipeRefresh.isRefreshing = false
                // An empty list only shows the message and leaves the adapter's earlier items in
                // place.
                if (it.isNullOrEmpty()) {
                    binding.txtNoActivities.isVisible = true
                } else {
                    adapter.updateList(it)
                    binding.txtNoActivities.isVisible = false
                }
            }
        }
    }

    private fun initSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                // A swipe refetches with true, while the first load in onCreateView passes false.
                viewModel.fetchActivities(true)
            }
        }
    }

    private fun onItemClicked(model: ActivityModel) {
        Timber.d("onItemClicked: $model")
        model.appUrl?.let { link ->
            if (::navigationController.isInitialized) {
                val bundle = Bundle()
                Timber.d("action: ${model.action}")
                // Actions match without regard to case, so "COMMENTLIKE" adds the comment id too.
                if (model.action.equals("postComment", ignoreCase = true)
                    || model.action.equals("commentLike", ignoreCase = true)
                    || model.action.equals("commentFollow", ignoreCase = true)
                ) {
                    Timber.d("add comment id to post: ${model.commentId}")
                    // A missing commentId is stored as -1.
                    bundle.putLong("commentId", model.commentId ?: -1L)
                }
                navigationController.navigateInternalLink(link, bundle)
            }
        } ?: showErrorMessage("Could not find a valid link for this activity")
        // This runs after every click, whether or not navigation happened.
        checkIfStillHasNewActivities()
    }

    /**
     * This repeats onItemClicked line for line; the adapter receives both as separate handlers.
     */
    private fun onMultiItemClicked(model: ActivityModel) {
        Timber.d("onItemClicked: $model")
        model.appUrl?.let { link ->
            if (::navigationController.isInitialized) {
                val bundle = Bundle()
                Timber.d("action: ${model.action}")
                if (model.action.equals("postComment", ignoreCase = true)
                    || model.action.equals("commentLike", ignoreCase = true)
                    || model.action.equals("commentFollow", ignoreCase = true)
                ) {
                    Timber.d("add comment id to post: ${model.commentId}")
                    bundle.putLong("commentId", model.commentId ?: -1L)
                }
                navigationController.navigateInternalLink(link, bundle)
            }
        } ?: showErrorMessage("Could not find a valid link for this activity")
        checkIfStillHasNewActivities()
    }

    private fun checkIfStillHasNewActivities() {
        var stillNewActivities = false
        viewModel.activityList.value?.forEach {
            // The type check skips any list elements that are not ActivityModel.
            if (it is ActivityModel && it.isNew) {
                stillNewActivities = true
            }
        }
        if (::hasNewActivities.isInitialized) hasNewActivities.invoke(stillNewActivities)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check date is updated before the new activities are cleared, and the host is told
        // last.
        viewModel.updateCheckActivityDate()
        viewModel.clearAllNewActivities()
        if (::navigationController.isInitialized) navigationController.userCheckedActivities()
    }
}

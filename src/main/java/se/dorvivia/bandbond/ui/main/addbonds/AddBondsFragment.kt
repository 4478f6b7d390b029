/*
 * Lets the user search profiles and pick ones to follow, on top of an inherited base fragment that
 * supplies the binding, list adapter, toolbar and player controls. The fragment registers itself
 * as the base's click listener in onAttach, then wires LiveData observers and button handlers in
 * onCreateView. Search text drives viewModel.search or resetSearch, and totalList refills the
 * adapter and, once, the index column. Item taps call addItemToFollow, canContinue toggles the
 * continue button, and a successful addSelectedItemToFollow pops the back stack.
 */
package se.dorvivia.bandbond.ui.main.addbonds

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.ui.utils.AddBondsBaseFragment
import se.dorvivia.bandbond.ui.utils.createIndexColumn

@AndroidEntryPoint
class AddBondsFragment : Hilt_AddBondsFragment(), AddBondsBaseFragment.OnAddBondsClickListener {

    private val viewModel by viewModels<AddBondsViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach, before any view exists, so this fragment is the listener for add and
        // item clicks from the start.
        setOnAddBondsClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inherited view is created first; every binding access below comes after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setToolbarVisible(true)
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setToolbarTitle(getString(R.string.add_bonds))

        initObservers()
        initClickListeners(container)

        binding.editText.hint = getString(R.string.search_for_anything)
        // Stays visible until totalList emits or the search text becomes empty.
        binding.loadingSpinner.visibility = View.VISIBLE

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseScreenView(
            "add_bonds",
            "AddBondsFragment",
            null
        )
    }

    private fun initObservers() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Null values are ignored. On an error the small spinner is hidden and continue is
            // shown again, undoing what the continue click set up.
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
                binding.smallLoadingSpinner.visibility = View.GONE
                binding.btnContinue.visibility = View.VISIBLE
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text, even one character, starts a search and hides the index
                // column; empty text resets the search and brings the column back.
                if (!s.isNullOrEmpty()) {
                    viewModel.search(s.toString())
                    binding.btnClearSearch.visibility = View.VISIBLE
                    // Reassigned on every non-empty change. Clearing the text re-enters this
                    // watcher with empty text, so the else branch runs.
                    binding.btnClearSearch.setOnClickListener {
                        binding.editText.text.clear()
                    }
                    binding.indexColumn.visibility = View.GONE
                } else {
                    binding.btnClearSearch.visibility = View.GONE
                    binding.loadingSpinner.visibility = View.GONE
                    viewModel.resetSearch()
                    binding.indexColumn.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewModel.totalList.observe(viewLifecycleOwner) {
            // submitData suspends, so the update runs in a coroutine in the fragment's
            // lifecycleScope.
            lifecycleScope.launch {
                binding.loadingSpinner.visibility = View.GONE
                // Clearing first means a null list leaves the adapter empty rather than showing
                // stale results.
                profileListAdapter.submitData(PagingData.empty())
                it?.let { bands ->
                    profileListAdapter.createSections(bands)
                    profileListAdapter.submitData(PagingData.from(bands))
                    // Build the alphabetical index only once
                    if (binding.indexColumn.childCount == 0) {
                        binding.indexColumn.gravity = Gravity.TOP
                        // The cast requires bandList to use a LinearLayoutManager; any other
                        // manager throws ClassCastException here.
                        createIndexColumn(
                            context,
                            binding.indexColumn,
                            profileListAdapter.indexList,
                            binding.bandList.layoutManager as LinearLayoutManager
                        )
                    }
                }
            }
        }
        viewModel.canContinue.observe(viewLifecycleOwner) { canContinue ->
            canContinue?.let {
                // When true, the checkbox group appears only if viewModel.addedBand is set. When
                // false, both are hidden and the player returns to its default position. Null is
                // ignored.
                if (canContinue) {
                    binding.btnContinue.visibility = View.VISIBLE
                    binding.groupCheckboxes.visibility =
                        if (viewModel.addedBand) View.VISIBLE else View.GONE
                    playerViewController.movePlayerUp(96)
                } else {
                    binding.btnContinue.visibility = View.GONE
                    binding.groupCheckboxes.visibility = View.GONE
                    playerViewController.resetPlayerPosition()
                }
            }
        }
        viewModel.addedBandsSuccess.observe(viewLifecycleOwner) {
            // Only true acts; false and null leave the screen as is.
            if (it != null && it) {
                binding.smallLoadingSpinner.visibility = View.GONE
                Toast.makeText(requireContext(), "Bonds added successfully", Toast.LENGTH_SHORT)
                    .show()
                sendEventToFirebase("add_bonds", null)
                findNavController().popBackStack()
            }
        }
    }

    private fun initClickListeners(container: ViewGroup?) {
        binding.btnContinue.setOnClickListener {
            // Hides itself and shows the small spinner until either the success observer navigates
            // back or the error observer restores the button.
            it.visibility = View.GONE
            binding.smallLoadingSpinner.visibility = View.VISIBLE
            playerViewController.hidePlayer()
            viewModel.addSelectedItemToFollow(
                binding.checkAddMembers.isChecked,
                binding.checkFollowTagged.isChecked
            )
        }
        binding.smallInfoBar.root.setOnClickListener {
            val customView =
                layoutInflater.inflate(R.layout.custom_verified_title, container, false)
            val message = getString(R.string.bandbond_verified_full_info)
            showInfoDialog(
                null,
                message,
                customView
            )
        }
        binding.btnRetry.setOnClickListener {
            it.visibility = View.GONE
            profileListAdapter.retry()
        }
    }

    override fun onAddClick(shallowBandProfile: ShallowProfile) {
        viewModel.addItemToFollow(shallowBandProfile.id, shallowBandProfile.type)
    }

    override fun onItemClick(shallowBandProfile: ShallowProfile) {
        // Tapping a row does the same as its add button.
        onAddClick(shallowBandProfile)
    }

}

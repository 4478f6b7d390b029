/*
 * Shows the onboarding screen where the user picks favourite bands, built on a shared add-bonds
 * base fragment that supplies the binding, list adapter, player controller and dialog helpers.
 * Taps on a band row or its add button go to the view model, which keeps the picked ids. Typing in
 * the search box switches between a search and the full list. Observers on the view model's
 * LiveData drive the loading spinner, the empty-result text, the alphabetical index column and the
 * continue button's label. The continue button passes the picked ids and two checkbox flags to the
 * notification settings screen.
 */
package se.dorvivia.bandbond.ui.login.onboarding

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.ui.utils.AddBondsBaseFragment
import se.dorvivia.bandbond.ui.utils.createIndexColumn

@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment(), AddBondsBaseFragment.OnAddBondsClickListener {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment as the base class's click listener once it is attached, so row
        // and add-button taps reach the overrides below.
        super.setOnAddBondsClickListener(this)
    }

    override fun onAddClick(shallowBandProfile: ShallowProfile) {
        viewModel.addBandIdToList(shallowBandProfile.id)
    }

    override fun onItemClick(shallowBandProfile: ShallowProfile) {
        // A tap anywhere on a row counts the same as pressing its add button.
        onAddClick(shallowBandProfile)
    }

    private val viewModel: OnBoardingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        setToolbarVisible(true)
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setToolbarTitle(getString(R.string.choose_favourite_bands))
        // Runs after the super call, because the observers and listeners read views from the
        // binding that the base class has just built.
        initObservers()
        initClickListeners(container)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until the first non-null band list arrives in the bandList
        // observer.
        binding.loadingSpinner.visibility = View.VISIBLE
        binding.txtResult.visibility = View.GONE
        setFirebaseScreenView("onboarding_bands", "OnBoardingFragment", null)
        sendEventToFirebase("tutorial_begin", null)

        playerViewController.movePlayerUp(96)
        // Hides the base layout's own continue button in favour of the onboarding one, whose label
        // the canContinue observer later rewrites.
        binding.btnContinue.visibility = View.GONE
        binding.btnOnBoardingContinue.visibility = View.VISIBLE
        binding.btnOnBoardingContinue.text = getString(R.string.add_bands_later)

    }

    private fun initObservers() {

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // An empty box drops the search and shows the full list again. The index column
                // only belongs with the full list, so it is hidden during a search.
                if (s.isNullOrEmpty()) {
                    binding.btnClearSearch.visibility = View.GONE
                    viewModel.resetSearch()
                    binding.indexColumn.visibility = View.VISIBLE

                } else {
                    binding.btnClearSearch.visibility = View.VISIBLE
                    viewModel.searchBands(s.toString())
                    // The clear listener is set again on each non-empty change; emptying the text
                    // re-enters this method through the empty branch.
                    binding.btnClearSearch.setOnClickListener {
                        binding.editText.text.clear()
                    }
                    binding.indexColumn.visibility = View.GONE
                }

            }
        })


        viewModel.bandList.observe(viewLifecycleOwner) {
            // Each emission hides the no-result text first. A null emission leaves the spinner as
            // it was.
            binding.txtResult.visibility = View.GONE
            it?.let {
                binding.loadingSpinner.visibility = View.GONE
                if (it.isEmpty()) {
                    binding.txtResult.visibility = View.VISIBLE
                } else {
                    submitBandList(it.toMutableList())
                    profileListAdapter.createSections(it)
                    // The index column is built only while it has no children, so later lists such
                    // as search results leave the first column in place.
                    if (binding.indexColumn.childCount == 0) {
                        binding.indexColumn.gravity = Gravity.TOP
                        createIndexColumn(
                            context,
                            binding.indexColumn,
                            profileListAdapter.indexList,
                            (binding.bandList.layoutManager as LinearLayoutManager?)!!
                        )
                    }
                }

            }
        }

        viewModel.canContinue.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    // For example, with three bands added the plural resource is looked up with
                    // quantity 3, and the text becomes that phrase followed by a second line of
                    // small print.
                    val buttonText = SpannableString(
                        "Continue with " +
                                resources.getQuantityString(
                                    R.plurals.plural_band,
                                    viewModel.addedList.size,
                                    viewModel.addedList.size
                                ) + "\nYou can always edit this later"
                    )
                    // Shrinks the text from the first "You" to the end to 10 dp; the true flag
                    // makes the size density-independent.
                    buttonText.setSpan(
                        AbsoluteSizeSpan(10, true),
                        buttonText.indexOf("You"),
                        buttonText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.btnOnBoardingContinue.text = buttonText
                    // The add-members and follow-tags checkboxes are only offered once the user
                    // can continue with bands.
                    binding.groupCheckboxes.visibility = View.VISIBLE

                } else {
                    binding.btnOnBoardingContinue.text = getString(R.string.add_bands_later)
                    binding.groupCheckboxes.visibility = View.GONE
                }
            }
        }

    }

    private fun initClickListeners(container: ViewGroup?) {
        binding.btnOnBoardingContinue.setOnClickListener {

            // The player is hidden before navigation is tried, so it is hidden even if navigation
            // then throws.
            playerViewController.hidePlayer()
            try {
                // Any exception from navigate is caught and dropped, so the tap then has no
                // further effect.
                findNavController().navigate(
                    OnBoardingFragmentDirections
                        .actionOnBoardingFragmentToOnBoardingNotificationSettingsFragment(
                            bandList = viewModel.addedList.toLongArray(),
                            checkAddMembers = binding.checkAddMembers.isChecked,
                            checkAddTags = binding.checkFollowTagged.isChecked
                        )
                )
            } catch (e: Exception) {
            }
        }

        binding.smallInfoBar.root.setOnClickListener {
            // Passing the container only supplies layout parameters; false keeps the view detached
            // so the dialog can host it.
            val customPictureLayout =
                layoutInflater.inflate(R.layout.custom_verified_title, container, false)

            val description = getString(R.string.bandbond_verified_full_info)

            showInfoDialog(null, description, customPictureLayout)
        }

        binding.btnRetry.setOnClickListener {
            // Hides the retry button before asking the adapter to retry.
            it.visibility = View.GONE
            profileListAdapter.retry()
        }
    }


}

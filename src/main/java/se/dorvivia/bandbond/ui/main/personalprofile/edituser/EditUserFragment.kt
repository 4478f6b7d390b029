/*
 * Builds the account-editing screen by inflating a data-bound layout that is linked to the view
 * model, then setting up the toolbar, avatar and navigation bar. It hides the name section for
 * band profiles. Observers and click listeners are registered before the view model is asked to
 * fetch user data. Observers toggle the email section and display errors from the view model. Each
 * click area opens its own editing destination through EditUserFragmentDirections.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentEditUserBinding

@AndroidEntryPoint
class EditUserFragment : Hilt_EditUserFragment() {

    private val viewModel: EditUserViewModel by viewModels()
    private val args: EditUserFragmentArgs by navArgs()

    private lateinit var binding: FragmentEditUserBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view model so that layout expressions can read its state directly.
        binding = FragmentEditUserBinding.inflate(inflater, container, false).apply {
            viewModel = this@EditUserFragment.viewModel
        }

        // The match is exact and case-sensitive, so a null or differently cased profileType leaves
        // the name group visible.
        if(args.profileType == "band")
            binding.grpEditName.visibility = View.GONE

        setToolbarVisible(true)
        setToolbarTitle(getString(R.string.edit_account))
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setNavBarVisible(false)

        initObservers()
        initClickListeners()
        viewModel.fetchUserData()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseScreenView("settings_edit_account", "EditUserFragment", null)
    }

    private fun initObservers() {
        viewModel.apply {
            hideEmail.observe(viewLifecycleOwner) { result ->
                result ?: return@observe
                binding.grpEmail.visibility = if (result) View.GONE else View.VISIBLE
            }
            errorMessage.observe(viewLifecycleOwner) { result ->
                result ?: return@observe
                // After each non-null message is shown, it is handed back to the view model
                // through handleErrorMessage.
                showErrorMessage(result)
                viewModel.handleErrorMessage()
            }
        }
    }

    private fun initClickListeners() {
        binding.apply {
            // These listeners take no arguments, so every destination is opened without passing
            // any data from this screen.
            btnRemoveAccount.setOnClickListener {
                findNavController().navigate(EditUserFragmentDirections.actionEditUserFragmentToRemoveAccountFragment())
            }
            clickAreaName.setOnClickListener {
                findNavController().navigate(EditUserFragmentDirections.actionEditUserFragmentToEditProfileNameFragment())
            }
            clickAreaEmail.setOnClickListener {
                findNavController().navigate(EditUserFragmentDirections.actionEditUserFragmentToEditEmailFragment())
            }
            clickAreaPassword.setOnClickListener {
                findNavController().navigate(EditUserFragmentDirections.actionEditUserFragmentToSecurityFragment())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        closeKeyBoard()
    }
}

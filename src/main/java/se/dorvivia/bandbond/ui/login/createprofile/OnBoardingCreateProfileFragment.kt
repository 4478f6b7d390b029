/*
 * Shows the create-profile onboarding screen: it inflates the view binding, sets the toolbar title
 * and sends the Continue and Later taps to the view model's account-creation calls. Results come
 * back through two LiveData values. Each non-null value is handled once and then reset through the
 * matching handle call, so a re-created view does not act on it again.
 */
package se.dorvivia.bandbond.ui.login.createprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentOnBoardingCreateProfileBinding

@AndroidEntryPoint
class OnBoardingCreateProfileFragment : Hilt_OnBoardingCreateProfileFragment() {
    private var _binding: FragmentOnBoardingCreateProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: OnBoardingCreateProfileViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnBoardingCreateProfileBinding.inflate(inflater, container, false)
        setToolbarTitle(getString(R.string.create_profile))
        initObservers()
        initClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment stops referencing views that have been destroyed.
        _binding = null
    }

    private fun initObservers() {
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        })

        viewModel.createAccountSuccess.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewModel.handleCreateAccountSuccess()
            }
        })
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            viewModel.createAccount(false)
        }

        binding.btnLater.setOnClickListener {
            viewModel.createAnonAccount(false)
        }
    }
}

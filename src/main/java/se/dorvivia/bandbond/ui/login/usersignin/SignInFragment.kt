/*
 * onCreateView sets up the toolbar and nav bar, inflates the binding, and wires observers, click
 * listeners and the Facebook callback. Taps go to SignInViewModel, whose LiveData results return
 * to the observers. Either login success leads to onSignedIn, which updates MainActivityViewModel
 * (shared with the host activity) and navigates on. The binding exists only from onCreateView to
 * onDestroyView.
 */
package se.dorvivia.bandbond.ui.login.usersignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentSignInBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import timber.log.Timber

/**
 * Signs in with e-mail and password or with Facebook, and sends a password reset mail. The fields
 * are bound two-way to the view model; its one-shot results are reset once handled here.
 */
@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {

    private var _binding: FragmentSignInBinding? = null
    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window, when _binding
     * is null.
     */
    private val binding: FragmentSignInBinding get() = _binding!!

    private val viewModel: SignInViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Created once per fragment instance. It is registered with the Facebook button for each view
     * and unregistered in onDestroyView.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setToolbarVisible(true)
        setToolbarTitle(getString(R.string.action_sign_in_short))
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setNavBarVisible(false)

        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // These run after _binding is set, because each of them touches the views.
        initObservers()
        initClickListeners()
        initFacebookLogin()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseScreenView("sign_in", "SignInFragment", null)
    }

    private fun initObservers() {
        // Editing a field clears its error.
        viewModel.email.observe(viewLifecycleOwner) { binding.edtTxtEmailInput.error = null }
        viewModel.password.observe(viewLifecycleOwner) { binding.edtTxtPasswordInput.error = null }

        viewModel.hasError.observe(viewLifecycleOwner) {
            if (it == true) {
                // The error code picks the display. For ERROR_MISSING_INFO with a valid e-mail and
                // a blank password, only the password field is marked. Codes without a case of
                // their own become one message through createErrorMessage.
                when (viewModel.errorCode) {
                    ERROR_MISSING_INFO -> {
                        if (!viewModel.validEmail) binding.edtTxtEmailInput.error = "Invalid e-mail"
                        if (!viewModel.validPassword) {
                            binding.edtTxtPasswordInput.error = "Password can not be blank"
                        }
                    }
                    ERROR_INVALID_EMAIL -> binding.edtTxtEmailInput.error = "Invalid e-mail"
                    else -> showErrorMessage(
                        createErrorMessage(viewModel.errorCode, viewModel.errorMessage)
                    )
                }
                viewModel.handleError()
                // Re-enables Continue after a failed attempt, whether the button or Facebook
                // started it.
                setLoading(false)
            }
        }

        viewModel.passwordResetSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                Toast.makeText(
                    requireContext(),
                    "An e-mail to reset your password has been sent",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Unlike the login observers, this reports back for false as well as true; only null
            // is ignored.
            if (it != null) viewModel.handlePasswordSuccess()
        }

        viewModel.emailLoginSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                // Reported to the view model before onSignedIn navigates away from this screen.
                viewModel.handleEmailLoginSuccess()
                onSignedIn()
            }
        }

        viewModel.fbLoginSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.handleFacebookLoginSuccess()
                onSignedIn()
            }
        }
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            closeKeyBoard()
            // Disables Continue while the login runs, so a second tap cannot start another one.
            setLoading(true)
            viewModel.handleEmailLogin()
        }
        binding.txtResetPassword.setOnClickListener {
            closeKeyBoard()
            viewModel.resetPassword()
        }
        binding.txtSignUp.setOnClickListener {
            // The e-mail typed so far is carried over to the sign-up form.
            findNavController().navigate(
                SignInFragmentDirections.actionSignInFragmentToSignUpFragment(viewModel.email.value)
            )
        }
    }

    /**
     * The button starts the Facebook login through the activity's result registry and reports to
     * the callback registered here.
     */
    private fun initFacebookLogin() {
        binding.btnFacebookSignIn.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The spinner stays until an error or a success observer calls setLoading(false).
                // Only the token string goes to the view model.
                setLoading(true)
                viewModel.handleFacebookLogin(result.accessToken.token)
            }

            override fun onCancel() {
                Timber.d("facebook login cancelled")
            }

            override fun onError(error: FacebookException) {
                // No loading state was started on this path, so there is nothing to reset.
                showErrorMessage(error.message ?: "Could not sign in with Facebook")
            }
        })
    }

    /**
     * The session now belongs to the signed-in profile: the activity loads it, and the user goes
     * back to the own profile when the sign-in came from there, else to the feed.
     */
    private fun onSignedIn() {
        setLoading(false)
        mainViewModel.setState("main")
        // With no previous entry, as when sign-in is the first screen, this is false and the feed
        // action is used.
        val fromPersonalProfile =
            findNavController().previousBackStackEntry?.destination?.id == R.id.personalProfileFragment
        try {
            findNavController().navigate(
                if (fromPersonalProfile) {
                    SignInFragmentDirections.actionSignInFragmentToPersonalProfileFragment()
                } else {
                    SignInFragmentDirections.actionSignInFragmentToNavigationMyFeed(true)
                }
            )
        } catch (ex: Exception) {
            Timber.d("caught nav error")
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.loginSpinner.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnContinue.isEnabled = !loading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, since the binding getter would throw afterwards.
        binding.btnFacebookSignIn.unregisterCallback(callbackManager)
        _binding = null
    }
}

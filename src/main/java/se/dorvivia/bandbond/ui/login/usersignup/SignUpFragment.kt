/*
 * Runs the sign-up form by data-binding its fields to SignUpViewModel and reacting to that view
 * model's LiveData. Editing a field re-runs the validity check, which enables or greys out the
 * create button. The create, login and Facebook actions show the spinner and call the view model.
 * The view model's state then picks which view groups are visible, and its one-shot success flags
 * are handed back with the handle calls before onSignedIn navigates away. After a resend succeeds,
 * a 60-second countdown blocks the next resend.
 */
package se.dorvivia.bandbond.ui.login.usersignup

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentSignUpBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel.SignUpState
import timber.log.Timber

/**
 * Creates an account (or upgrades the anonymous one), with an optional artist access key, then
 * asks the user to verify the e-mail and log in. Facebook signs up and in at once.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Using binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentSignUpBinding? = null
    private val binding: FragmentSignUpBinding get() = _binding!!

    private val viewModel: SignUpViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: SignUpFragmentArgs by navArgs()

    /**
     * One manager per fragment instance. It is registered on the Facebook button for each new view
     * and unregistered in onDestroyView.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Kept in a field so a new countdown can cancel the running one, and so onDestroyView can stop
     * it before the binding is cleared.
     */
    private var resendTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setToolbarVisible(true)
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setNavBarVisible(false)

        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        // Lets the layout observe the view model's LiveData. Views bound to email, name and the
        // other fields then write their edits back into it.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // An e-mail handed over from the sign-in screen fills the empty field.
        if (viewModel.email.value.isNullOrEmpty() && args.email != null) {
            // The check for an empty value means an e-mail that the view model still holds, for
            // example after the view is recreated, is not overwritten by the argument.
            viewModel.email.value = args.email
        }

        initObservers()
        initClickListeners()
        initFacebookLogin()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseScreenView("sign_up", "SignUpFragment", null)
    }

    private fun initObservers() {
        // Editing a field clears its error and re-checks whether the account can be created.
        viewModel.email.observe(viewLifecycleOwner) {
            binding.edtTxtEmailInput.error = null
            // checkAllValid recomputes isAllValid, and the isAllValid observer below turns that
            // result into the create button's look.
            viewModel.checkAllValid()
        }
        viewModel.name.observe(viewLifecycleOwner) {
            binding.edtTxtUserNameInput.error = null
            viewModel.checkAllValid()
        }
        viewModel.password.observe(viewLifecycleOwner) {
            binding.edtTxtPasswordInput.error = null
            viewModel.checkAllValid()
        }
        viewModel.repeatPassword.observe(viewLifecycleOwner) {
            binding.edtTxtRepeatPasswordInput.error = null
            viewModel.checkAllValid()
        }
        // The access key field does not call checkAllValid. Instead, the key is checked when its
        // field loses focus.
        viewModel.auth.observe(viewLifecycleOwner) { binding.edtTxtAuthInput.error = null }

        // A null value counts as invalid, so the button stays grey until the view model reports
        // true.
        viewModel.isAllValid.observe(viewLifecycleOwner) { setCreateButtonClickable(it == true) }

        // Null errors are skipped, so an error is removed from a field only by that field's own
        // edit observer above.
        viewModel.errorEmail.observe(viewLifecycleOwner) { it?.let { binding.edtTxtEmailInput.error = it } }
        viewModel.errorUserName.observe(viewLifecycleOwner) { it?.let { binding.edtTxtUserNameInput.error = it } }
        viewModel.errorPassword.observe(viewLifecycleOwner) { it?.let { binding.edtTxtPasswordInput.error = it } }
        viewModel.errorRepeatPassword.observe(viewLifecycleOwner) {
            it?.let { binding.edtTxtRepeatPasswordInput.error = it }
        }

        // The access key field shows only while the box is checked; unchecking drops the key.
        viewModel.checked.observe(viewLifecycleOwner) { checked ->
            binding.grpAuth.visibility = if (checked == true) View.VISIBLE else View.GONE
            // A null checkbox value counts as unchecked, so the key is dropped in that case too.
            if (checked != true) {
                viewModel.clearValidArtistKey()
                viewModel.auth.value = ""
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { showState(it) }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Besides showing the message and handing it back, this stops the spinner that a
            // failed create, login or Facebook call would otherwise leave running.
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
                setLoading(false)
            }
        }

        viewModel.resendValidationEmailSuccess.observe(viewLifecycleOwner) {
            // Only true is acted on. It is handed back first, then confirmed with a toast and the
            // resend countdown.
            if (it == true) {
                viewModel.handleResendValidationEmailSuccess()
                Toast.makeText(requireContext(), "Validation e-mail sent", Toast.LENGTH_SHORT).show()
                startResendCountDown()
            }
        }

        viewModel.emailLoginSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.handleEmailLoginSuccess()
                // onSignedIn stops the spinner, switches the activity state and navigates on.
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
        // A typed access key is checked when the user leaves its field; a valid one fills the name.
        binding.edtTxtAuth.setOnFocusChangeListener { _, hasFocus ->
            val key = viewModel.auth.value
            // Only a non-blank key is sent, and only when focus leaves the field. The key is
            // trimmed first, so " abc " is checked as "abc".
            if (!hasFocus && !key.isNullOrBlank()) {
                viewModel.checkForValidAccessKey(key.trim())
            }
        }
        binding.btnCreateAccount.setOnClickListener {
            closeKeyBoard()
            // The spinner turned on here is turned off by the next state change, an error message
            // or onSignedIn.
            setLoading(true)
            viewModel.createAccount()
        }
        binding.btnLogin.setOnClickListener {
            closeKeyBoard()
            setLoading(true)
            viewModel.loginEmail()
        }
        binding.btnLoginOpenMail.setOnClickListener { openMailApp() }
        // No spinner is shown here; a success shows up through resendValidationEmailSuccess and
        // starts the countdown.
        binding.txtResendVerificationEmail.setOnClickListener { viewModel.resendValidationEmail() }
    }

    /**
     * The button starts the Facebook login through the activity's result registry and reports to
     * the callback registered here.
     */
    private fun initFacebookLogin() {
        binding.btnFacebookSignIn.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Only the token string goes to the view model. Success then arrives through
                // fbLoginSuccess, and failure through errorMessage.
                setLoading(true)
                viewModel.loginFacebook(result.accessToken.token)
            }

            override fun onCancel() {
                // Nothing else to undo, because the spinner is turned on only in onSuccess.
                Timber.d("facebook login cancelled")
            }

            override fun onError(error: FacebookException) {
                // Uses the exception's message if it has one, and the fixed text otherwise.
                showErrorMessage(error.message ?: "Could not sign up with Facebook")
            }
        })
    }

    /**
     * START and CREATE_ACCOUNT show the form (START also the external sign-up); LOGIN shows the
     * verify-your-e-mail part, from where the new account logs in.
     */
    private fun showState(state: SignUpState) {
        // Every state change ends loading, whichever button started it.
        setLoading(false)
        // Every form part shares this one value: GONE in LOGIN, VISIBLE in START and
        // CREATE_ACCOUNT.
        val form = if (state == SignUpState.LOGIN) View.GONE else View.VISIBLE
        binding.grpEmail.visibility = form
        binding.grpUserName.visibility = form
        binding.grpPassword.visibility = form
        binding.grpRepeatPassword.visibility = form
        binding.chkBoxAccessKey.visibility = form
        binding.btnCreateAccount.visibility = form
        // The checkbox applies only outside LOGIN. For example, CREATE_ACCOUNT with the box
        // checked gives VISIBLE, while LOGIN gives GONE whatever the box says.
        binding.grpAuth.visibility =
            if (state != SignUpState.LOGIN && viewModel.checked.value == true) View.VISIBLE else View.GONE
        binding.groupSignUpExternal.visibility =
            if (state == SignUpState.START) View.VISIBLE else View.GONE
        binding.groupVerifyEmail.visibility =
            if (state == SignUpState.LOGIN) View.VISIBLE else View.GONE
    }

    private fun openMailApp() {
        try {
            // Opens the main screen of an app in the e-mail category, not a compose screen, so the
            // user can read the verification mail.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            // The mail app starts in its own task rather than on top of this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (ex: Exception) {
            // Covers the case where no installed app handles the e-mail category, among other
            // launch failures.
            showErrorMessage(getString(R.string.could_not_open_email_app))
        }
    }

    /**
     * Another validation mail can be asked for once a minute; the seconds left show meanwhile.
     */
    private fun startResendCountDown() {
        binding.txtResendVerificationEmail.isEnabled = false
        binding.txtCountDownTimerResend.visibility = View.VISIBLE
        // Cancelling first means two timers never write to the label at the same time.
        resendTimer?.cancel()
        // Ticks every 1000 ms for 60_000 ms. At 59_400 ms left, the label shows "59 s", because
        // the division truncates.
        resendTimer = object : CountDownTimer(RESEND_WAIT_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.txtCountDownTimerResend.text = "${millisUntilFinished / 1000} s"
            }

            override fun onFinish() {
                binding.txtCountDownTimerResend.visibility = View.GONE
                binding.txtResendVerificationEmail.isEnabled = true
            }
        }.start()
    }

    /**
     * Signed in: the activity loads the profile. The user goes back to the own profile when the
     * sign-up came from there, to the feed once onboarding is done, else to the onboarding.
     */
    private fun onSignedIn() {
        setLoading(false)
        // Switches the activity view model to its "main" state before navigating.
        mainViewModel.setState("main")
        val fromPersonalProfile =
            findNavController().previousBackStackEntry?.destination?.id == R.id.personalProfileFragment
        try {
            findNavController().navigate(
                when {
                    fromPersonalProfile ->
                        SignUpFragmentDirections.actionSignUpFragmentToPersonalProfileFragment()
                    // checkOnBoarding() returning true sends the user to the feed with a true
                    // argument; otherwise the user goes to onboarding.
                    viewModel.checkOnBoarding() ->
                        SignUpFragmentDirections.actionSignUpFragmentToNavigationMyFeed(true)
                    else -> SignUpFragmentDirections.actionSignUpFragmentToOnBoardingFragment()
                }
            )
        } catch (ex: Exception) {
            // Navigation throws IllegalArgumentException if the current destination has no such
            // action, for example when a second success arrives after leaving; it is only logged.
            Timber.d("caught nav error")
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingSpinner.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun setCreateButtonClickable(isClickable: Boolean) {
        // Setting isClickable and the tint together keeps the button's red or grey look matching
        // whether it takes clicks.
        binding.btnCreateAccount.isClickable = isClickable
        binding.btnCreateAccount.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            if (isClickable) R.color.colorBandbondRed else R.color.colorColdGray
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because onTick and onFinish write to the binding.
        resendTimer?.cancel()
        // Pairs with registerCallback in initFacebookLogin, so a recreated view does not add a
        // second callback.
        binding.btnFacebookSignIn.unregisterCallback(callbackManager)
        _binding = null
    }

    companion object {
        /**
         * Sixty seconds between resend requests.
         */
        private const val RESEND_WAIT_MS = 60_000L
    }
}

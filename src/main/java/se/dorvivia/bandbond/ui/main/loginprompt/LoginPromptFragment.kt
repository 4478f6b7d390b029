/*
 * Shows a prompt with back, sign-in and sign-up buttons, inflating the view binding in
 * onCreateView and attaching the click handlers before the root view is returned.
 */
package se.dorvivia.bandbond.ui.main.loginprompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import se.dorvivia.bandbond.databinding.FragmentLoginPromptBinding
import se.dorvivia.bandbond.ui.utils.BaseFragment

class LoginPromptFragment : BaseFragment() {
  private lateinit var binding: FragmentLoginPromptBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentLoginPromptBinding.inflate(inflater, container, false)
    setClickListeners()
    return binding.root
  }

  private fun setClickListeners() {
    binding.btnBack.setOnClickListener {
      findNavController().popBackStack()
    }
    binding.btnSignIn.setOnClickListener {
      // navigate throws when the current destination has no such action, and that exception is
      // swallowed so the tap does nothing.
      try {
        findNavController().navigate(LoginPromptFragmentDirections.actionLoginPromptFragmentToSignInFragment())
      } catch (e: Exception) {
      }
    }
    binding.btnSignUp.setOnClickListener {
      try {
        // Sign-up is opened without an email, so its bundle carries a null "email".
        findNavController().navigate(LoginPromptFragmentDirections.actionLoginPromptFragmentToSignUpFragment())
      } catch (e: Exception) {
      }
    }
  }

}

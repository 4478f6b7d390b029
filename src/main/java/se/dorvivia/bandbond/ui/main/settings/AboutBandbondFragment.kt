/*
 * Shows the settings about screen: it inflates its view binding, sets up the shared toolbar
 * through BaseFragment helpers, and turns the feedback address in the about text into a link.
 * Tapping the link builds a mailto intent whose body carries app and device details. If no email
 * app can take the intent, an error message is shown instead.
 */
package se.dorvivia.bandbond.ui.main.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentAboutBandbondBinding
import se.dorvivia.bandbond.ui.utils.BaseFragment
import se.dorvivia.bandbond.utils.makeLinks

class AboutBandbondFragment : BaseFragment() {
    private lateinit var binding: FragmentAboutBandbondBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding must be assigned before initClickListeners runs, because that method reads it,
        // and touching an unset lateinit property throws.
        binding = FragmentAboutBandbondBinding.inflate(inflater, container, false)
        setToolbarTitle(getString(R.string.about_title))
        setToolbarVisible(true)
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        initClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseScreenView("settings_about", "AboutBandbondFragment", null)
    }

    private fun initClickListeners() {
        val versionName = "2.8.2"
        val versionCode = 329
        binding.txtAboutBandbond.makeLinks(
            true,
            Pair("feedback@mail.example", View.OnClickListener {
                try {
                    val myIntent = Intent(Intent.ACTION_VIEW)
                    // fromHtml turns the br tags into line breaks, and toString below drops any
                    // styling, so the mail body is plain text.
                    val body = HtmlCompat.fromHtml("App version: $versionName ($versionCode)" +
                            "<br/>Android version: ${Build.VERSION.RELEASE}<br/>Android SDK: ${Build.VERSION.SDK_INT}" +
                            "<br/>Model: ${Build.MODEL}<br/>", 0)

                    // The subject is left empty; Uri.encode percent-encodes the body so its
                    // newlines and spaces survive in the mailto query.
                    myIntent.data =
                        Uri.parse("mailto:" + getString(R.string.feedback_email) + "?subject=&body=" + Uri.encode(body.toString()))
                    startActivity(myIntent)
                } catch (e: Exception) {
                    // Catches the failure startActivity raises when no installed app handles the
                    // mailto view intent.
                    showErrorMessage(getString(R.string.could_not_open_email_app))
                }
            })
        )
    }
}

/*
 * Shows a web page for a URL that arrives as a navigation argument. onCreateView reads the URL,
 * sets up zooming, wide-viewport layout and JavaScript, and rewrites YouTube addresses. It then
 * shows a progress indicator, which the WebViewClient hides once the page has finished loading.
 */
package se.dorvivia.bandbond.ui.main.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentWebBinding

class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentWebBinding>(inflater, R.layout.fragment_web, container, false)
        val url = WebFragmentArgs.fromBundle(requireArguments()).url
        // A blank URL pops this fragment off the back stack, yet the method still goes on to build
        // and return the view.
        if (url.isBlank()) findNavController().popBackStack()
        binding.webView.apply {
            settings.apply {
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
            }
        }
        // YouTube links are opened on the mobile site
        val validUrl = if (url.lowercase().contains("youtube")) url.replace("www", "m") else url
        binding.webProgress.visibility = View.VISIBLE
        // With a client set, link taps load inside this WebView instead of being handed to another
        // app.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.apply {
                    webProgress.visibility = View.GONE
                }
            }
        }
        binding.webView.loadUrl(validUrl)
        return binding.root
    }
}

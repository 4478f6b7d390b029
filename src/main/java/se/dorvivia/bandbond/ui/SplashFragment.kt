/*
 * Decides where the app goes after launch, based on the stored tokens and on connectivity.
 * onCreate does one of three things: it goes straight to the feed when offline with an unexpired
 * JWT, it asks SplashViewModel to refresh the JWT when the refresh token is still valid, or it
 * sends the user to the landing page. The refresh result reaches jwtObserver, which retries, falls
 * back to the feed when offline, or goes to the landing page. A successful refresh starts a
 * profile fetch, whose result reaches profileObserver and opens the feed. Every path into the feed
 * also sets the activity-wide state to "main".
 */
package se.dorvivia.bandbond.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.auth0.android.jwt.JWT
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.utils.JWTUtils
import timber.log.Timber

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private val splashViewModel: SplashViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Null results are ignored. A Fail is retried while shouldTryAgain() returns true. Once it
     * returns false, the counter is reset to 0 so that a later attempt starts over. Any other
     * non-null result starts the profile fetch.
     */
    private val jwtObserver = Observer<RepositoryResult<*>?> {
            if (it is RepositoryResult.Fail) {
                if(splashViewModel.shouldTryAgain()) {
                    splashViewModel.refreshJwtToken()
                    showErrorMessage("Trying to refresh token, retry ${splashViewModel.getTryCounter()}")
                } else {
                    Toast.makeText(requireContext(), "Could not refresh token, please try to login again", Toast.LENGTH_SHORT).show()
                    splashViewModel.setTryCounter(0)
                    // Only codes 400, 401 and 403 clear the caches; other failure codes, such as
                    // 500, keep them.
                    when (it.code) {
                        401 -> {
                            splashViewModel.clearCaches()
                        }
                        403 -> {
                            splashViewModel.clearCaches()
                        }
                        400 -> {
                            splashViewModel.clearCaches()
                        }
                    }
                    if (it.errorMessage != null) {
                        showErrorMessage(it.errorMessage)
                    }
                    // Without connectivity, a failed refresh still leads to the feed, as in the
                    // offline branch of onCreate. With connectivity, the user is sent to the
                    // landing page instead.
                    if (!isNetworkAvailable()){
                        //No Internet connectivity offline mode
                        splashViewModel.handleFetchUserProfile()
                        navigateToMyFeed()
                        mainViewModel.setState("main")
                    } else {
                        mainViewModel.setState("landing")
                        try {
                            findNavController().navigate(SplashFragmentDirections.actionGlobalLandingPageFragment())
                        } catch (ex: Exception) {
                            Timber.d("caught nav error")
                        }
                    }
                }
            } else if (it != null) {
                splashViewModel.getUserProfile()
            }
    }

    /**
     * Any non-null value opens the feed, false included; null is skipped.
     */
    private val profileObserver = Observer<Boolean?> {
        if (it != null) {
            splashViewModel.handleFetchUserProfile()
            navigateToMyFeed()
            mainViewModel.setState("main")
        }
    }

    private fun navigateToMyFeed() {
        // This call comes first so that festivalId, read just below, reflects the check.
        // Navigation errors are logged and swallowed, so the user stays on the splash screen.
        splashViewModel.checkOngoingFestival()
        try {
            findNavController().navigate(
                SplashFragmentDirections.actionSplashFragmentToNavigationMyFeed(
                    false,
                    splashViewModel.festivalId
                )
            )
        } catch (ex: Exception) {
            Timber.d("caught nav error")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //No Internet connectivity offline mode
        if (splashViewModel.hasJwtToken() && !isNetworkAvailable() &&
            splashViewModel.getJwtToken()?.let { !JWT(it).isExpired(0) } == true) {
            Toast.makeText(requireContext(), "Unstable network connection", Toast.LENGTH_SHORT).show()
            splashViewModel.handleFetchUserProfile()
            navigateToMyFeed()
            mainViewModel.setState("main")
            return
        }

        // Check if the refresh token is still valid
        var refreshExpireTime: Long = -1L
        splashViewModel.getRefreshToken()?.let { refreshExpireTime = JWTUtils.getExpireTime(it) }
        val validRefreshToken = refreshExpireTime > 0 && refreshExpireTime > System.currentTimeMillis() / 1000

        // Refresh the jwt if the tokens exist and the refresh token is valid, else go to the landing page
        if (splashViewModel.hasJwtToken() && splashViewModel.hasRenewToken() && validRefreshToken){
            splashViewModel.refreshJwtToken()
        } else {
            mainViewModel.setState("landing")
            try {
                findNavController().navigate(SplashFragmentDirections.actionGlobalLandingPageFragment())
            } catch (ex: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // observeForever does not follow the view lifecycle, so these registrations are paired
        // with the removals in onDestroyView.
        initObservers()
        setToolbarVisible(false)
        setNavBarVisible(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initObservers(){
        splashViewModel.fetchUserProfileSuccess.observeForever(profileObserver)
        splashViewModel.refreshJwtResult.observeForever(jwtObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        splashViewModel.fetchUserProfileSuccess.removeObserver(profileObserver)
        splashViewModel.refreshJwtResult.removeObserver(jwtObserver)
    }

    @Suppress("DEPRECATION")
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q onward, the capabilities of the active network decide, and having no
        // active network means offline. Older versions count any connected network, so one
        // connected network of any kind is enough to return true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return false
            activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (network in connectivityManager.allNetworks) {
                    val networkInfo = connectivityManager.getNetworkInfo(network)
                    if (networkInfo != null && networkInfo.isConnected) {
                        return true
                    }
                }
            } else {
                for (networkInfo in connectivityManager.allNetworkInfo) {
                    if (networkInfo != null && networkInfo.isConnected) {
                        return true
                    }
                }
            }
            false
        }
    }
}

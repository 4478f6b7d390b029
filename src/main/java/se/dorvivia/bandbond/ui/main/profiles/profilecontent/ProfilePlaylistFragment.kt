/*
 * Inflates the profile list layout as this fragment's view and obtains a fragment-scoped playlist
 * view model through Hilt injection.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.databinding.FragmentProfileListBinding
import se.dorvivia.bandbond.ui.adapters.ProfilePlaylistAdapter

@AndroidEntryPoint
class ProfilePlaylistFragment : Hilt_ProfilePlaylistFragment() {
    private val viewModel: ProfilePlaylistViewModel by viewModels()

    private lateinit var binding: FragmentProfileListBinding
    private var profilePlaylistAdapter: ProfilePlaylistAdapter?  = null
    /**
     * Because it is lateinit, it must be assigned before its first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentProfileListBinding.inflate(inflater, container, false)
        return binding.root
    }

}

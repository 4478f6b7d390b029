/*
 * Shows a profile's about section: its description, the bands an artist profile belongs to, and
 * its external links, all built from a Profile and an editable flag that newInstance packs into
 * the fragment arguments. onCreateView reads those arguments and inflates the layout, and onResume
 * rebuilds every section on each resume, skipping anonymous profiles. When the profile is
 * editable, an edit button navigates to description editing, and the view model's profile LiveData
 * then keeps the description text current. Tapping a link opens Facebook links through
 * openExternalLink and all others with a view intent.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.databinding.FragmentProfileAboutBinding
import se.dorvivia.bandbond.ui.adapters.LinkListAdapter
import se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileFragmentDirections

@AndroidEntryPoint
class ProfileAboutFragment: Hilt_ProfileAboutFragment() {

    /**
     * Scoped to this fragment; its profile is observed only when the profile is editable.
     */
    private val viewModel by viewModels<ProfileAboutViewModel>()
    private lateinit var binding: FragmentProfileAboutBinding
    /**
     * Assigned in onCreateView, which is why onResume checks isInitialized before using it.
     */
    lateinit var profile: Profile
    private var editable: Boolean = false
    private lateinit var linkListAdapter: LinkListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These casts to non-null types throw if an argument is missing, so the fragment must be
        // created through newInstance.
        profile = arguments?.get(PROFILE) as Profile
        editable = arguments?.get(IS_EDITABLE) as Boolean
        binding = FragmentProfileAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Anonymous profiles leave every section as inflated.
        if (this::profile.isInitialized && profile.type != "anonymous") {
            setAboutText()
            if (editable) {
                binding.btnEditProfile.visibility = View.VISIBLE
                // The listener is set again on each resume. Any exception from building the action
                // or navigating is swallowed, so the tap then does nothing.
                binding.btnEditProfile.setOnClickListener {
                    try {
                        val action = PersonalProfileFragmentDirections.actionPersonalProfileFragmentToEditDescriptionFragment(profile.description)
                        findNavController().navigate(action)
                    }catch (ex: Exception) {
                        // Navigation failures are ignored
                    }
                }
                initObservers()
            } else {
                binding.btnEditProfile.visibility = View.GONE
            }
            setMemberOf()
            setExternalLinks()
        }
    }

    private fun initObservers() {
        // Removing earlier observers first keeps repeated resumes from stacking observers.
        viewModel.profile.removeObservers(viewLifecycleOwner)
        viewModel.profile.observe(viewLifecycleOwner) {
            if (it != null) {
                // The placeholder replaces a blank description only for editable profiles;
                // otherwise the description is shown as it is.
                binding.txtProfileAbout.text = if (it.description.isNullOrBlank() && editable)
                        "Who are you? Add a line or two ..."
                    else
                        it.description
            }
        }
    }

    private fun setAboutText() {
        // For example, a description of "  " on an editable profile shows the placeholder, and on
        // a read-only profile hides the text.
        if (profile.description.isNullOrBlank()) {
            if (editable) {
                binding.txtProfileAbout.visibility = View.VISIBLE
                binding.txtProfileAbout.text = "Who are you? Add a line or two ..."
            } else {
                binding.txtProfileAbout.visibility = View.GONE
                binding.txtProfileAbout.text = ""
            }
        } else if (profile.description?.isNotBlank() == true) {
            binding.txtProfileAbout.visibility = View.VISIBLE
            binding.txtProfileAbout.text = profile.description
        } else {
            binding.txtProfileAbout.visibility = View.GONE
        }
    }

    private fun setMemberOf() {
        // The type string decides whether the profile is cast to ArtistProfile.
        val isArtist = profile.type == "artist"
        if (isArtist) {
            val artistProfile = profile as ArtistProfile
            val bandNames = arrayListOf<String>()
            val memberOf = artistProfile.memberOf
            if (!memberOf.isNullOrEmpty()) {
                memberOf.forEach { memberModel ->
                    bandNames.add(memberModel.name + " - " + memberModel.roles?.joinToString(", ")?.capitalize())
                }

                val adapter = ArrayAdapter(requireContext(), R.layout.item_simple_text, bandNames)
                binding.bandList.adapter = adapter
                // The position indexes memberOf directly, which works because bandNames has one
                // entry per member in the same order.
                binding.bandList.setOnItemClickListener { _, _, i, _ ->
                    navigateProfile(memberOf[i].id, "band")
                }
                binding.txtHeaderMemberOf.visibility = View.VISIBLE
                binding.bandList.visibility = View.VISIBLE
            } else {
                binding.txtHeaderMemberOf.visibility = View.GONE
                binding.bandList.visibility = View.GONE
            }
        } else {
            binding.txtHeaderMemberOf.visibility = View.GONE
            binding.bandList.visibility = View.GONE
        }
    }

    private fun setExternalLinks() {
        val links = profile.links
        // A null list and an empty list both hide the links.
        if (links != null) {
            if (links.isEmpty()) {
                binding.listExternalLinks.visibility = View.GONE
            } else {
                // A new adapter is built on each resume from the current profile's links.
                linkListAdapter = LinkListAdapter(links, this::onItemClicked)
                binding.listExternalLinks.adapter = linkListAdapter
                binding.listExternalLinks.visibility = View.VISIBLE
            }
        } else {
            binding.listExternalLinks.visibility = View.GONE
        }
    }

    private fun onItemClicked(link: LinkModel) {
        val url = link.url

        // Facebook links are opened through openExternalLink instead of a plain view intent
        if ("facebook".equals(link.name, ignoreCase = true)) {
            openExternalLink("facebook", url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            // startActivity throws ActivityNotFoundException if no app handles the parsed URI.
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    companion object {
        private const val PROFILE = "profile"
        private const val IS_EDITABLE = "isEditable"
        /**
         * bundleOf throws IllegalArgumentException for values it cannot store, so the Profile must
         * be Parcelable or Serializable.
         */
        fun newInstance(profile: Profile, isEditable: Boolean): ProfileAboutFragment {
            return ProfileAboutFragment().apply {
                arguments = bundleOf(
                    PROFILE to profile,
                    IS_EDITABLE to isEditable
                )
            }
        }
    }

}

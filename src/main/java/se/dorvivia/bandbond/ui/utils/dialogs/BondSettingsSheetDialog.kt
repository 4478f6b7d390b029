/*
 * Shows a bottom sheet of actions for one profile, built from that profile and a flag saying
 * whether its tags are followed. onCreate sets the sheet style, onCreateView inflates the binding,
 * and onViewCreated then fills the labels and wires the clicks, so the binding exists before
 * either setup step runs. Each action calls its caller-supplied callback and then dismisses the
 * sheet; the sheet itself changes no profile state.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.databinding.DialogBondSettingsBinding

class BondSettingsSheetDialog(
    private val profile: Profile,
    private val followingTags: Boolean,
    private val taggedPostClicked: ((follow: Boolean) -> Unit)?,
    private val unfollowProfile: () -> Unit,
    private val reportProfile: () -> Unit,
    private val muteProfile: () -> Unit,
) :
    BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: DialogBondSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogBondSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupButtons()
    }

    private fun setupViews() {
        binding.settingsName.text = profile.name
        val red = ContextCompat.getColor(requireContext(), R.color.colorBandbondRed)
        val white = ContextCompat.getColor(requireContext(), R.color.colorWhite)
        // The branch sets the text color as a side effect and yields the label, so followingTags
        // true gives red text built with "Unfollow".
        binding.settingsTags.text = if (followingTags) {
            binding.settingsTags.setTextColor(red)
            getString(R.string.bond_settings_following_tags, "Unfollow")
        } else {
            binding.settingsTags.setTextColor(white)
            getString(R.string.bond_settings_following_tags, "Follow")
        }
        // isFollowing is nullable, so null is treated like false and hides the unfollow row.
        if (profile.isFollowing == true) {
            binding.settingsUnfollow.text =
                getString(R.string.bond_settings_unfollow_profile, profile.name)
            binding.settingsUnfollow.setTextColor(red)
            binding.settingsUnfollow.visibility = View.VISIBLE
        } else {
            binding.settingsUnfollow.visibility = View.GONE
        }
        // A null relation also counts as not muted and shows the plain mute label.
        binding.settingsMute.text = if (profile.relation?.muted == true) {
            getString(R.string.mute_unmute_profile)
        } else {
            getString(R.string.mute_profile)
        }
    }

    private fun setupButtons() {
        binding.postOptionClose.setOnClickListener {
            this.dismiss()
        }
        binding.settingsUnfollow.setOnClickListener {
            unfollowProfile()
            this.dismiss()
        }
        binding.settingsReport.setOnClickListener {
            reportProfile()
            this.dismiss()
        }
        binding.settingsMute.setOnClickListener {
            muteProfile()
            this.dismiss()
        }
        // Only profiles whose type is exactly "band" show the tags row; other profiles hide it and
        // get no click listener.
        if (profile.type == "band") {
            binding.settingsTags.visibility = View.VISIBLE
            binding.settingsTags.setOnClickListener {
                // Passes the opposite of the current state, so true asks to follow; with a null
                // callback the sheet still dismisses.
                taggedPostClicked?.invoke(!followingTags)
                this.dismiss()
            }
        } else {
            binding.settingsTags.visibility = View.GONE
        }
    }
}

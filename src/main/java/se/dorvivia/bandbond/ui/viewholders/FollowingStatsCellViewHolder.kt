/*
 * Shows four follow counts and wires each click area to an optional callback with a fixed key:
 * "band", "artist", "user" or "others". When the callback is null, taps do nothing. The final
 * executePendingBindings makes the data binding update its views at once instead of on the next
 * frame.
 */
package se.dorvivia.bandbond.ui.viewholders

import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.databinding.ListItemFollowingStatsBinding

class FollowingStatsCellViewHolder(
    private val binding: ListItemFollowingStatsBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        numBands: Int,
        numArtists: Int,
        numUsers: Int,
        numOthers: Int,
        onFollowingCategoryClicked: ((String) -> Unit)?
    ) {
        binding.numBand.text = numBands.toString()
        binding.numArtist.text = numArtists.toString()
        binding.numUser.text = numUsers.toString()
        binding.numOther.text = numOthers.toString()
        binding.bandClickArea.setOnClickListener { onFollowingCategoryClicked?.invoke("band") }
        binding.artistClickArea.setOnClickListener { onFollowingCategoryClicked?.invoke("artist") }
        binding.userClickArea.setOnClickListener { onFollowingCategoryClicked?.invoke("user") }
        binding.otherClickArea.setOnClickListener { onFollowingCategoryClicked?.invoke("others") }
        binding.executePendingBindings()
    }
}

/*
 * Shows a list of profiles, one row each, as "name (type)". Every row except the first shows a
 * close icon, and tapping that icon passes the row's profile to `onItemClicked`. The adapter may
 * start with a null list and show nothing until `submitData` supplies one.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.databinding.ListItemSimpleBinding
import se.dorvivia.bandbond.utils.dpToPx

class AccessCodeAdapter(private var dataList: List<Profile>?, private val onItemClicked: (Profile) -> Unit) :
    RecyclerView.Adapter<AccessCodeAdapter.BasicAccessCodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAccessCodeViewHolder {
        return BasicAccessCodeViewHolder(
            ListItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Position 0 never gets the close icon, so the first profile in the list cannot be picked from
     * here. When the list is null, binding does nothing, but `getItemCount` reports zero rows
     * then, so no row is bound.
     */
    override fun onBindViewHolder(holder: BasicAccessCodeViewHolder, position: Int) {
        dataList?.let {
            holder.bind(it[position], onItemClicked, position != 0)
        }
    }

    /**
     * A null list before the first `submitData` counts as zero rows.
     */
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Replaces the whole list and rebinds every visible row, without computing which rows changed.
     */
    fun submitData(list: List<Profile>) {
        dataList = list
        notifyDataSetChanged()
    }

    class BasicAccessCodeViewHolder(private var binding: ListItemSimpleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Profile, onItemClicked: (Profile) -> Unit, showDeleteOption: Boolean) {

            binding.txtName.text = "${item.name} (${item.type})"

            // Holders are recycled between positions, so both branches set the icon's visibility.
            // A listener left over from an earlier bind stays attached, but the view cannot be
            // tapped while it is GONE.
            if(showDeleteOption) {
                binding.imgArrow.setOnClickListener {
                    onItemClicked(item)
                }
                binding.imgArrow.setImageResource(R.drawable.close)
                // `setPadding` takes whole pixels, so the 10 dp value is converted and truncated,
                // then applied to all four sides.
                binding.imgArrow.setPadding(dpToPx(10).toInt())
                binding.imgArrow.visibility = View.VISIBLE
            } else {
                binding.imgArrow.visibility = View.GONE
            }
        }
    }
}

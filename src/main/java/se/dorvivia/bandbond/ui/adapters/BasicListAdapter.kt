/*
 * Shows a fixed, possibly null list of mixed items as single text rows and hands the clicked item
 * back untyped to the caller. A null list gives an item count of zero, so nothing is ever bound.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.data.domain.models.profiles.BasicMember
import se.dorvivia.bandbond.databinding.ListItemSimpleBinding

import timber.log.Timber

class BasicListAdapter(
    private val dataList: List<Any>?,
    private val onItemClicked: (Any) -> Unit
) : RecyclerView.Adapter<BasicListAdapter.BasicViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder {
        val binding = ListItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BasicViewHolder, position: Int) {
        // This guard is only defensive: with a null list, getItemCount is zero and no position is
        // requested.
        dataList?.also { data ->
            holder.bind(data[position], onItemClicked)
        }
    }

    override fun getItemCount() = dataList?.size ?: 0

    class BasicViewHolder(private var binding: ListItemSimpleBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any, onItemClicked: (Any) -> Unit) {
            // A BasicMember shows its alias, or its name when the alias is null, followed by its
            // roles joined with commas. For example, alias null, name N and roles [a, b] give "N |
            // a, b". Any other type leaves the row's previous text in place.
            when (item) {
                is BasicMember -> {
                    with(item) {
                        Timber.d("Alias: $alias name: $name")
                        binding.txtName.text = "${alias ?: name} | ${roles.joinToString()}"
                    }
                }
                is String -> {
                    binding.txtName.text = item
                }
            }

            // The click listener is set for every item, whatever its type, and passes back the
            // item itself.
            binding.root.setOnClickListener {
                onItemClicked(item)
            }
        }
    }
}

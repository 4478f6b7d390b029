/*
 * Shows one header or footer row for a paged list that reflects the current LoadState: a progress
 * spinner while loading, or an error message with a retry button otherwise. The Paging library's
 * LoadStateAdapter decides when the row exists and calls onCreateViewHolder and onBindViewHolder.
 * Each holder connects its button to the retry lambda once, when the holder is created.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R

class ListLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<ListLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ) = LoadStateViewHolder(parent, retry)

    class LoadStateViewHolder(
        parent: ViewGroup,
        retry: () -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_load_state, parent, false)
    ) {
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.progressLoadState)
        // The listener is set once here rather than in bind, so rebinding never adds listeners,
        // and every holder calls the same retry lambda.
        private val retryButton = itemView.findViewById<Button>(R.id.btnLoadStateRetry).also {
            it.setOnClickListener { retry() }
        }
        private val txtErrorMessage = itemView.findViewById<TextView>(R.id.errorMessageLoadState)

        fun bind(loadState: LoadState) {
            // Only an Error writes the text. Any other state leaves the previous message in the
            // view.
            if (loadState is LoadState.Error)
                txtErrorMessage.text = loadState.error.localizedMessage

            // Loading shows only the spinner. Any other state hides it and shows both the button
            // and the message, so the two groups are never visible together.
            progressBar.visibility = toVisibility(loadState is LoadState.Loading)
            retryButton.visibility = toVisibility(loadState !is LoadState.Loading)
            txtErrorMessage.visibility = toVisibility(loadState !is LoadState.Loading)
        }

        private fun toVisibility(constraint: Boolean): Int {
            return if (constraint) View.VISIBLE else View.GONE
        }
    }
}

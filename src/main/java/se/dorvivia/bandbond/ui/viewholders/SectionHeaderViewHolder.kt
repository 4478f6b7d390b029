/*
 * Shows one letter as a section header row, such as "A" above the entries that start with A.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.R

class SectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val letterView: TextView = view.findViewById(R.id.letter)

    /**
     * This only sets the text, so the same holder can be rebound to any letter.
     */
    fun bind(letter: String) {
        letterView.text = letter
    }
}

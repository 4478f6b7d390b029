/*
 * Holds the view of an advertisement row; it binds no data and adds no behaviour.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PostAdvertisementViewHolder(view: View) : RecyclerView.ViewHolder(view)

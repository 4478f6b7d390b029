/*
 * Shows a short flash post as markdown text beside an icon chosen from the post's category id. One
 * Markwon renderer is built per holder and reused on every bind. Text and icon are always both
 * set, so a recycled row keeps nothing from the previous post.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.noties.markwon.Markwon
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.RemoteCategoryEntity

class PostFlashViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val flashIcon: ImageView = view.findViewById(R.id.icFlash)
    private val flashText: TextView = view.findViewById(R.id.txtFlashNews)
    private val markwon = Markwon.create(view.context)

    fun bind(post: PostRemoteEntity) {
        setFlashText(post.text)
        setFlashIcon(post.category)
    }

    private fun setFlashText(text: String?) {
        // Set the message text, rendered as markdown
        if (text != null) {
            markwon.setMarkdown(flashText, text)
        } else {
            // Clearing matters because the view may still hold a recycled row's message.
            flashText.text = null
        }
    }

    private fun setFlashIcon(category: RemoteCategoryEntity?) {
        // Set the flash icon
        val icon = when (category?.id) {
            "birthday" -> R.drawable.flash_birthday
            "megaphone" -> R.drawable.flash_megaphone
            "stars" -> R.drawable.star
            "quote" -> R.drawable.flash_quote
            "news" -> R.drawable.flash_news
            "film" -> R.drawable.flash_film
            "calendar" -> R.drawable.flash_calendar
            "in_memoriam" -> R.drawable.flash_in_memoriam
            "trivia" -> R.drawable.flash_trivia
            "record" -> R.drawable.flash_record
            else -> R.drawable.flash_info
        }
        flashIcon.setImageResource(icon)
    }

}

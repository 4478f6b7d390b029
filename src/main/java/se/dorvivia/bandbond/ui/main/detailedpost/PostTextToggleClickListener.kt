/*
 * Expands or collapses the post text on click, using the label of the more view as the only state:
 * "More" shows every line and flips to "Less", while any other label collapses the text to three
 * lines and sets "More".
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.view.View
import android.widget.TextView

internal class PostTextToggleClickListener(
    private val articleContentText: TextView,
    private val more: TextView,
    private val clickAreaMore: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (more.text == "More") {
            more.text = "Less"
            articleContentText.maxLines = Int.MAX_VALUE
        } else {
            more.text = "More"
            articleContentText.maxLines = 3
        }
    }
}

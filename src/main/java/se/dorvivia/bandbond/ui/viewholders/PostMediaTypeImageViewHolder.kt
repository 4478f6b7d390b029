package se.dorvivia.bandbond.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.utils.getOriginalImagePath

class PostMediaTypeImageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val postImage: SimpleDraweeView = view.findViewById(R.id.mediaTypeImageView)

    /**
     * A null url clears the displayed image. Otherwise the path goes through getOriginalImagePath
     * before it is displayed.
     */
    fun bind(mediaTypeModel: MediaTypeModel) {
        mediaTypeModel.url?.let {
            postImage.setImageURI(getOriginalImagePath(it))
        } ?: postImage.setImageURI(null as String?)
    }
}

/*
 * Lists links as rows with a title, an icon chosen from the link's host and an optional bottom
 * divider, calling back with the LinkModel when a row is tapped. The adapter holds a fixed,
 * possibly null list and shows zero rows when it is null. BasicViewHolder.bind fills each row,
 * picking the title through a fallback chain and the icon through a keyword match on the host.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.net.MalformedURLException
import java.net.URL
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.databinding.ListItemSimpleBinding

/**
 * The dividers flag applies to every row alike.
 */
class LinkListAdapter(private val dataList: List<LinkModel>?,
                      private val onItemClicked: (link: LinkModel) -> Unit,
                      private val dividers: Boolean = true) : RecyclerView.Adapter<LinkListAdapter.BasicViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder {
        val binding = ListItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BasicViewHolder, position: Int) {
        dataList?.let {
            holder.bind(dataList[position], onItemClicked, dividers)
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    class BasicViewHolder(private val binding: ListItemSimpleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LinkModel, onItemClicked: (link: LinkModel) -> Unit, dividers: Boolean) {
            binding.txtName.text = setTitle(item)
            binding.root.setOnClickListener {
                onItemClicked(item)
            }
            binding.imgLinkIcon.setImageResource(getLinkImageRes(item.url))
            binding.dividerBottom.visibility = if (dividers) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * Prefers a non-blank title, then a non-blank name, then the host part of the url; a null
         * url gives an empty label.
         */
        private fun setTitle(item: LinkModel): CharSequence? {
            return if (!item.title.isNullOrBlank()) {
                item.title
            } else if (!item.name.isNullOrBlank()) {
                item.name
            } else {
                createNameFromUrl(item.url)
            }
        }

        private fun createNameFromUrl(url: String?): String {
            return if (url == null) {
                ""
            } else {
                val urlRemovedProto: String = url.replace(Regex("^(?:https?://)"), "")
                // A url with no slash after the host, such as "example.com", is its own label.
                if (urlRemovedProto.contains("/")) {
                    val urlRemovedUriParts: String = urlRemovedProto.substring(
                        0,
                        urlRemovedProto.indexOf("/")
                    )
                    urlRemovedUriParts
                } else {
                    urlRemovedProto
                }
            }
        }

        /**
         * Returns the generic website icon for a blank url, a url java.net.URL cannot parse, or a
         * host that matches no keyword.
         */
        private fun getLinkImageRes(url: String?): Int {
            var resInt = R.drawable.link_website
            if (url.isNullOrBlank()) {
                return  R.drawable.link_website
            } else {
                // A url without a protocol makes java.net.URL throw MalformedURLException; it keeps link_website.
                val domainName: String = try {
                    URL(url).host
                } catch (e: MalformedURLException) {
                    return resInt
                }
                val domain: String = domainName.replaceFirst("www.", "")
                // Keywords are tested in this order and the first hit wins, so a host holding two
                // keywords gets the earlier one's icon; "open.spotify.com" matches none before the
                // last branch and gets link_spotify.
                if (domain.contains("bandcamp", true)) {
                    resInt = R.drawable.link_bandcamp
                } else if (domain.contains("discogs", true)) {
                    resInt = R.drawable.link_discogs
                } else if (domain.contains("facebook", true)) {
                    resInt = R.drawable.link_facebook
                } else if (domain.contains("instagram", true)) {
                    resInt = R.drawable.link_instagram
                } else if (domain.contains("last", true)) {
                    resInt = R.drawable.link_lastfm
                } else if (domain.contains("pinterest", true)) {
                    resInt = R.drawable.link_pinterest
                } else if (domain.contains("soundcloud", true)) {
                    resInt = R.drawable.link_soundcloud
                } else if (domain.contains("twitter", true)) {
                    resInt = R.drawable.link_twitter
                } else if (domain.contains("wikipedia", true)) {
                    resInt = R.drawable.link_wikipedia
                } else if (domain.contains("youtube", true) || domain.contains("youtu.be", true)) {
                    resInt = R.drawable.link_youtube
                } else if (domain.contains("music.apple", true)) {
                    resInt = R.drawable.link_apple_music
                } else if (domain.contains("bandsintown", true)) {
                    resInt = R.drawable.link_bandsintown
                } else if (domain.contains("spotify", true)) {
                    resInt = R.drawable.link_spotify
                }
                return resInt
            }
        }
    }
}

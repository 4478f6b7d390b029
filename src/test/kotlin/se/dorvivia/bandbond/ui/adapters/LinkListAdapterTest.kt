/*
 * Checks that LinkListAdapter labels a link that has no title or name by its URL's host alone,
 * whether or not the URL has a path.
 */
package se.dorvivia.bandbond.ui.adapters

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel

@RunWith(RobolectricTestRunner::class)
class LinkListAdapterTest {
    @Test
    fun aLinkWithoutTitleOrNameIsLabelledByItsHostWithOrWithoutAPath() {
        val links = listOf(LinkModel(url = "https://example.com/band/page"), LinkModel(url = "https://example.com"))
        val adapter = LinkListAdapter(links, {})
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val labels = links.indices.map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
                .itemView.findViewById<TextView>(R.id.txtName).text.toString()
        }
        assertEquals(listOf("example.com", "example.com"), labels)
    }
}

/*
 * Stores each text change, then passes the first http(s) URL found in it, if any, to the link
 * fetcher, on every change.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import kotlin.text.RegexOption

internal class IncomingTextHandler(
    private val setText : (String) -> Unit,
    private val fetchLinkData : (String) -> Unit
) : (String) -> Unit {
    override fun invoke(incomingText: String) {
        setText.invoke(incomingText)
        val urlRegex = Regex("https?:\\/\\/\\S+\\.\\S{2,}", RegexOption.IGNORE_CASE)
        val urlMatch = urlRegex.find(incomingText)
        urlMatch?.run {
            groups?.run {
                if (isNotEmpty()) {
                    this[0]?.value?.run {
                        fetchLinkData(this)
                    }
                }
            }
        }
    }
}

/*
 * Holds one link's name, start and end values, type and URL.
 */
package se.dorvivia.bandbond.ui.main.shared

data class LinkInfo(val urlName: String, val start: Int,
                    val end: Int, val type: LinkType, val urlLink: String)

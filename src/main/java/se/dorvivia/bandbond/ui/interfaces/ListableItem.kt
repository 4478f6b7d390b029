/*
 * Describes an item that a list can show by id, name and slug, and that can mark itself as a
 * section.
 */
package se.dorvivia.bandbond.ui.interfaces

interface ListableItem {
    var id: Int
    var name: String
    var slug: String
    var isSection: Boolean
}

/*
 * Enumerates four kinds of link target: web, phone, email and internal.
 */
package se.dorvivia.bandbond.ui.main.shared

enum class LinkType {
    WEB,
    PHONE,
    EMAIL,
    INTERNAL
}

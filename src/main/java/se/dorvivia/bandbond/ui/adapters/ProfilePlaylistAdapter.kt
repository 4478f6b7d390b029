/*
 * Declares ProfilePlaylistAdapter as a class with no members or supertype.
 */
package se.dorvivia.bandbond.ui.adapters

class ProfilePlaylistAdapter

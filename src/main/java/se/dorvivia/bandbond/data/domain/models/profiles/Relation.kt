/*
 * Parcelable wrapper of one required muted flag, which Profile holds as its nullable relation.
 */
package se.dorvivia.bandbond.data.domain.models.profiles

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Relation(val muted: Boolean) : Parcelable

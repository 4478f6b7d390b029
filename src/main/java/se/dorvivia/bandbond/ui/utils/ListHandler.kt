/*
 * Converts full profiles into shallow list models and lays out band lists as sectioned cells for
 * display. The converter picks the shallow class from the profile's type string, and sortBandList
 * orders entries by a normalized name. createListOfCellsByName then walks the ordered list and
 * emits Separator and Band cells. Letter-initial bands are grouped under uppercase letter headers,
 * and bands starting with any other character go into a "#" section after all letter sections. A
 * letter header is added only where a band's first letter differs from the previous letter band's,
 * so the input should be sorted first, for example by sortBandList.
 */
package se.dorvivia.bandbond.ui.utils

import java.util.Locale
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel

/**
 * Returns null for any type other than "user", "band" or "artist". The image is the URL of the
 * first image tagged "profile", or null when there is none.
 */
fun convertProfileToShallowProfile(profile: Profile): ShallowProfile? {
    return when (profile.type) {
        "user" -> {
            // The type string must match the concrete class, or this cast throws
            // ClassCastException.
            profile as UserProfile
            ShallowUserProfile(
                profile.id,
                profile.type,
                profile.name,
                profile.images?.find { it.type == "profile" }?.url,
                profile.isFollowing,
                profile.extended,
                profile.official
            )
        }
        "band" -> {
            profile as BandProfile
            // hasSongPreview is derived from whether a song preview is present rather than copied.
            ShallowBandProfile(
                id = profile.id,
                type = profile.type,
                name = profile.name,
                image = profile.images?.find { it.type == "profile" }?.url,
                isFollowing = profile.isFollowing,
                official = profile.official,
                hasSongPreview = profile.songPreview != null,
                published = profile.published
            )
        }
        "artist" -> {
            profile as ArtistProfile
            ShallowArtistProfile(
                profile.id,
                profile.type,
                profile.name,
                profile.images?.find { it.type == "profile" }?.url,
                profile.isFollowing,
                profile.official,
                profile.memberOf
            )
        }
        else -> null
    }
}

// Sorts in place by name, ignoring "the " and "..."
fun sortBandList(list: MutableList<ShallowProfile>): MutableList<ShallowProfile> {
    // Each replace removes every occurrence, not only a leading one, so "Into the Wild" compares
    // as "into wild". A null name throws through the !! operator. The same list instance is
    // returned.
    list.sortWith(Comparator { o1, o2 ->
        o1.name?.lowercase(Locale.ENGLISH)?.replace("the ", "")?.replace("...", "")!!
            .compareTo(o2.name?.lowercase(Locale.ENGLISH)?.replace("the ", "")?.replace("...", "")!!)
    })
    return list
}

/**
 * Every element is cast to ShallowBandProfile, so other shallow types throw. An empty list returns
 * an empty result.
 */
fun createListOfCellsByName(
    list: List<ShallowProfile>
): MutableList<ProfileCellUiModel> {
    // Holds letter headers and letter-initial bands in output order.
    val separators = mutableListOf<ProfileCellUiModel>()
    // Collects the "#" section, which is kept apart until it is appended at the end.
    val otherSeparators = mutableListOf<ProfileCellUiModel>()
    // Letter of the last separator added to the letter section
    var text = list.firstOrNull()?.name?.let { name ->
        (if (name.startsWith("The ")) {
            // A leading "The " or "..." is stripped before the first character is taken. first()
            // throws on a name that is empty after stripping.
            name.replace("The ", "", true).first()
        } else {
            if (name.startsWith("...")) {
                name.replace("...", "", true).first()
            } else {
                name.first()
            }
        }).let {
            // The first entry's header is seeded here, so text already equals that letter when the
            // loop reaches the first band, and the header is not added twice. For a non-letter
            // first entry, the "#" header goes to otherSeparators and text stays empty.
            val isNotLetter = it.isLetter().not()
            val firstLetter = if (isNotLetter) "#" else it.toString().uppercase(Locale.ENGLISH)
            if (!isNotLetter) {
                separators.add(
                    ProfileCellUiModel.Separator(firstLetter)
                )
                firstLetter
            } else {
                otherSeparators.add(ProfileCellUiModel.Separator(firstLetter))
                ""
            }
        }
    } ?: ""
    if (list.size == 1) {
        separators.addAll(otherSeparators)
        // The only band is the last cell, so it gets no divider.
        separators.add(ProfileCellUiModel.Band(list.first() as ShallowBandProfile, false))
        return separators
    } else {
        var previousBand: ShallowBandProfile? = null
        list.forEach {
            it as ShallowBandProfile
            // Bands with a null name produce no cell at all.
            it.name?.let { name ->
                (if (name.startsWith("The ")) {
                    name.replace("The ", "", true).first()
                } else {
                    if (name.startsWith("...")) {
                        name.replace("...", "", true).first()
                    } else {
                        name.first()
                    }
                }).let { firstLetter ->
                    val isLetter = firstLetter.isLetter()
                    val upperFirstLetter =
                        if (isLetter.not()) "#" else firstLetter.toString().uppercase(Locale.ENGLISH)
                    // Names that start with a non-letter even after stripping get no separator here
                    if (name.replace("The ", "", true).replace("...", "", true)
                            .first().isLetter() || isLetter
                    ) {
                        // A section starts when there is no previous letter band or when that
                        // band's stripped first character differs, ignoring case. Example: "ABBA",
                        // "Aerosmith", "Blur" gives headers A and B, and "Blur" starts the second
                        // section.
                        if (previousBand == null || previousBand?.name?.replace("The ", "", true)
                                ?.replace("...", "", true)?.first()
                                .toString().lowercase(Locale.ENGLISH)
                                .startsWith(
                                    upperFirstLetter.lowercase(Locale.ENGLISH)
                                ).not()
                        ) {
                            // Closes the previous section by removing the divider from its last
                            // band, "Aerosmith" in the example above.
                            separators.lastOrNull()
                                ?.let { if (it is ProfileCellUiModel.Band) it.divider = false }
                            // Compares with the last letter header, so the seeded first header is
                            // not duplicated.
                            if (upperFirstLetter.equals(
                                    text,
                                    true
                                ).not()
                            ) {
                                if (!isLetter) {
                                    otherSeparators.add(
                                        ProfileCellUiModel.Separator(
                                            upperFirstLetter.uppercase(
                                                Locale.ENGLISH
                                            )
                                        )
                                    )
                                } else {
                                    separators.add(
                                        ProfileCellUiModel.Separator(
                                            upperFirstLetter.uppercase(
                                                Locale.ENGLISH
                                            )
                                        )
                                    )
                                    text = upperFirstLetter
                                }
                            }
                        }
                    }
                    // Bands are added with a divider. The closing steps only clear dividers in the
                    // letter list, so bands in the "#" section keep theirs.
                    if (!isLetter) {
                        otherSeparators.add(
                            ProfileCellUiModel.Band(it, true)
                        )
                    } else {
                        separators.add(ProfileCellUiModel.Band(it, true))

                        previousBand = it
                    }
                }
            }
        }
        // The final letter section is closed the same way.
        separators.lastOrNull()?.let { if (it is ProfileCellUiModel.Band) it.divider = false }
        // Puts a single "#" header at the front of the non-letter section when none was added
        // earlier.
        if (otherSeparators.isNotEmpty()) {
            if (otherSeparators.any { it is ProfileCellUiModel.Separator }
                    .not()) {
                otherSeparators.add(
                    0, ProfileCellUiModel.Separator(
                        "#"
                    )
                )
            }
        }
        // Appends the "#" section after all letter sections. Clearing the temporary list
        // afterwards leaves the returned list unchanged.
        separators.addAll(otherSeparators)
        otherSeparators.clear()
        return separators
    }
}

/*
 * Builds display text for events and errors: an error line, an mm:ss time, band lists, locations
 * at three levels of detail and titles chosen by event type, plus a byte-to-megabyte conversion.
 * The functions are stateless and read only the event passed in. The title builders reuse the
 * compact band list and the short location, so a change to either also changes the tag title, and
 * the short location also changes the alternative title.
 */
package se.dorvivia.bandbond.ui.utils

import java.util.Locale

import se.dorvivia.bandbond.data.domain.models.events.Event

/**
 * A null code becomes -1 and a null message becomes "Unknown error", e.g. (404, null) gives
 * "Error: 404 Unknown error".
 */
fun createErrorMessage(code: Int?, message: String?) = "Error: ${code ?: -1} ${message ?: "Unknown error"}"

/**
 * Zero gives null. Any other value is cut to whole seconds and split into minutes and seconds,
 * e.g. 125000 gives "02:05". Minutes never roll into hours, so 3700000 gives "61:40".
 */
fun millisToTimeString(millis: Long): String? = if (millis == 0L) {
    null
} else {
    "%02d:%02d".format((millis / 1000) / 60, (millis / 1000) % 60)
}

/**
 * A band with a null name still adds an empty entry between the separators.
 */
fun createBandNames(event: Event) = event.bands.orEmpty().joinToString(", ") { band -> band.name ?: "" }

/**
 * At most two names are shown and the rest become a count, e.g. four bands give "A, B + 2".
 */
fun createBandNamesCompact(event: Event) = event.bands.orEmpty().let { bands ->
    when (bands.size) {
        0 -> ""
        1 -> bands.firstOrNull()?.name ?: ""
        2 -> "${bands[0].name}, ${bands[1].name}"
        else -> {
            "${bands[0].name}, ${bands[1].name} + ${bands.size - 2}"
        }
    }
}

/**
 * With a location, this is the city, plus " and Online" for online events. Without one, it is
 * "Online" or an empty string.
 */
fun createLocationShort(event: Event): String = event.location.let { location -> if (location != null) {
    with(event) {
        location.city + if (online) " and Online" else ""
    }
} else {
    if (event.online) {
        "Online"
    } else {
        ""
    }
}}

/**
 * A comma goes only after non-blank text that does not already end in one. The country code is
 * turned into an English country name, e.g. city "Umeå", no region and "SE" give "Umeå, Sweden".
 */
fun createLocationMedium(event: Event): String = event.location.let { eventLocation -> if (eventLocation != null) {
    with(eventLocation) {
        var location = if (city.isNotBlank()) city else ""
        if (location.isNotBlank() && location.last() != ',') {
            location += ","
        }
        if (!region.isNullOrBlank()) {
            location += " $region"
        }
        if (location.isNotBlank() && location.last() != ',') {
            location += ","
        }
        if (country.isNotBlank()) {
            location += " ${Locale("", country).getDisplayCountry(Locale.ENGLISH)}"
        }
        if (event.online) {
            location += " and Online"
        }
        location
    }
} else {
    if (event.online) {
        "Online"
    } else {
        ""
    }
}}

/**
 * A map item takes precedence over the location and yields its name plus the parent event's title.
 * Otherwise this works like the medium form, with the venue name placed first.
 */
fun createLocationFull(event: Event): String {
    val mapItem = event.mapItem
    val eventLocation = event.location
    return when {
    mapItem != null -> with(event) {
        val parentTitle = parentEvent?.title
        mapItem.name.orEmpty() + if (parentTitle != null) {
            ", $parentTitle"
        } else {
            ""
        }
    }
    eventLocation != null -> with(eventLocation) {
        var location = if (name.isNullOrBlank()) "" else name
        if (location.isNotBlank() && location.last() != ',') {
            location += ","
        }
        if (city.isNotBlank()) {
            location += " $city"
        }
        if (location.isNotBlank() && location.last() != ',') {
            location += ","
        }
        if (!region.isNullOrBlank()) {
            location += " $region"
        }
        if (location.isNotBlank() && location.last() != ',') {
            location += ","
        }
        if (country.isNotBlank()) {
            location += " ${Locale("", country).getDisplayCountry(Locale.ENGLISH)}"
        }
        if (event.online) {
            location += " and Online"
        }
        location
    }
    else -> {
        if (event.online) {
            "Online"
        } else {
            ""
        }
    }
}
}

/**
 * Shows use "bands | location", and festivals use their title or "Festival". Other types use
 * "bands - title".
 */
fun createTagTitle(event: Event): String {
    val bandNames = createBandNamesCompact(event)
    val location = createLocationShort(event)
    return when (event.type) {
        "show" -> "$bandNames${if (location.isNotBlank()) " | $location" else ""}"
        "festival" -> event.title
            ?: "festival".replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        else -> "$bandNames${if (event.title?.isNotBlank() == true) " - ${event.title}" else ""}"
    }
}

/**
 * A cancelled show gets a "CANCELLED" prefix. A release joins bands and title with " - " only when
 * both are present. Any other type gets an empty string.
 */
fun createBodyTitle(event: Event): String {
    return when (event.type) {
        "show" -> if (event.cancelled) {
            "CANCELLED${if (event.title?.isNotBlank() == true) ": ${event.title}" else ""}"
        } else {
            "${event.title ?: ""}"
        }
        "release" -> {
            val bandNames = createBandNamesCompact(event)
            "${if (bandNames.isNotBlank()) bandNames else ""}${if (event.title?.isNotBlank() == true && bandNames.isNotBlank()) " - ${event.title}" else "${event.title ?: ""}"}"
        }
        else -> ""
    }
}

/**
 * An explicit alternative title wins. Otherwise the fallback is the title or the capitalised type,
 * e.g. "release" gives "Release".
 */
fun createTitleAlt(event: Event) = when {
    !event.titleAlt.isNullOrBlank() -> event.titleAlt
    // A show with no bands falls through to the title.
    event.type == "show" && !event.bands.isNullOrEmpty() -> "${event.bands.orEmpty().first().name} | ${createLocationShort(event)}"
    else -> event.title
        ?: event.type.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() }
}

/**
 * Divides by 1024 × 1024, so 1048576 bytes give 1.0.
 */
fun bytesToMb(bytes: Long) = bytes.toDouble() / (1024L * 1024L)

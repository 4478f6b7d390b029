/*
 * Draws a post's band tags as one comma-joined line of tappable names next to a tag icon, on a
 * background colour given by resource id. PostTags picks a content colour that contrasts with that
 * background and passes only the band list to BandTags; the model's events are not drawn here.
 * BandTags builds an annotated string in which each name's character range carries its id. The
 * Text stores its layout result in remembered state, so the tap handler can turn a touch position
 * into a character offset, find the annotation there, and call onTagClicked with the id and
 * "band".
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.domain.models.TagProfileData
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import timber.log.Timber

@Composable fun PostTags(
        modifier: Modifier = Modifier,
        tags: TagModel?,
        backgroundRes: Int,
        onTagClicked: (Long, String) -> Unit
) {
    Timber.d("backgounr res: $backgroundRes")
    Timber.d("white: ${R.color.colorWhite}")
    // Only the exact white colour resource gets black content. Any other background id, including
    // other light colours, gets white text and a white icon.
    val contentColorRes = if (backgroundRes == R.color.colorWhite) {
        R.color.colorBlack
    } else {
        R.color.colorWhite
    }

    // A null tag model emits nothing at all, not even the background column.
    tags?.let { tagData ->
        Column(
                modifier = modifier
                        .fillMaxWidth()
                        .background(colorResource(backgroundRes)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            BandTags(tagData.bands, contentColorRes, onTagClicked)
        }
    }
}

/**
 * Emits nothing when the list is null or when joining it yields an empty string.
 */
@Composable fun BandTags(
        list: List<TagProfileData>?,
        contentColorRes: Int,
        onTagClicked: (Long, String) -> Unit
) {
    Timber.d("list: ${list?.size}")
    list?.let {
        // For example, ["Name", "Blame"] joins to "Name, Blame", which is 11 characters long.
        val bands = list.joinToString(", ") { item -> item.name }
        Timber.d("bands: $bands")
        // An empty list, or a list with one empty name, joins to "" and skips drawing. Two empty
        // names would still give ", ".
        if (bands.isNotEmpty()) {
            val builder = AnnotatedString.Builder()
            builder.append(bands)
            // Each name is searched after the previous one so that repeated or nested names get their own span
            var searchFrom = 0
            list.forEach {
                // For "Name, Blame", Name is found at 0 and gets the span 0..4, so searchFrom
                // becomes 4. Blame is then found at 6 and gets the span 6..11.
                val start = bands.indexOf(it.name, searchFrom)
                // The annotation's end is exclusive. Its item is the id as text, which the tap
                // handler parses back to a Long.
                builder.addStringAnnotation(
                        "ID",
                        it.id.toString(),
                        start,
                        start + it.name.length
                )
                searchFrom = start + it.name.length
            }
            val formatString = builder.toAnnotatedString()
            Timber.d("annotated string: $formatString")

            // Holds the latest layout so taps can be mapped to offsets. It stays null until the
            // first layout, and taps before then return early.
            val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
            val tagColor = colorResource(contentColorRes)
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                    start = 8.dp,
                                    top = 4.dp,
                                    end = 8.dp,
                                    bottom = 4.dp
                            ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description, so it is decorative. Its tint matches the
                // text colour.
                Icon(
                        painter = painterResource(R.drawable.tag),
                        contentDescription = null,
                        modifier = Modifier
                                .padding(start = 8.dp)
                                .size(16.dp),
                        tint = colorResource(contentColorRes)
                )
                Text(
                        text = formatString,
                        modifier = Modifier
                                .padding(
                                        start = 8.dp,
                                        end = 8.dp,
                                )
                                .pointerInput(formatString, onTagClicked) {
                                    // The pointerInput keys restart this detector whenever the
                                    // string or the callback changes, so a tap never reads a stale
                                    // string. A tap resolves to a character offset, and the first
                                    // "ID" annotation covering that offset picks the band.
                                    detectTapGestures(
                                            onTap = {
                                                val index = layoutResult.value?.getOffsetForPosition(it)
                                                        ?: return@detectTapGestures
                                                formatString.getStringAnnotations(index, index)
                                                        .firstOrNull()?.let { result ->
                                                            when (result.tag) {
                                                                "ID" -> {
                                                                    // Every tag in this line is a band, so the type
                                                                    // string is fixed to "band".
                                                                    onTagClicked(result.item.toLong(),
                                                                            "band")
                                                                }
                                                            }
                                                        }
                                                    }
                                            )
                                },
                        onTextLayout = { newLayoutResult ->
                            layoutResult.value = newLayoutResult
                        },
                        style = MaterialTheme.typography.body2.copy(
                                color = tagColor,
                                fontSize = 12.sp,
                                lineHeight = 18.sp
                        ),
                        color = colorResource(contentColorRes)
                )
            }
        }
    }
}

/**
 * Preview with nine bands on white, which gives black content. Several names share letters
 * ("Name", "Blame", "Same Blage Game"), which exercises the forward search. The single event entry
 * is ignored by PostTags.
 */
@Preview @Composable fun PreviewPostTags() {
    PostTags(
            tags = TagModel(
                    bands = mutableListOf(
                            TagProfileData(1, "Name"),
                            TagProfileData(2, "Blame"),
                            TagProfileData(3, "Rame"),
                            TagProfileData(4, "Fame"),
                            TagProfileData(5, "Grame"),
                            TagProfileData(6, "Dark Affinnitty"),
                            TagProfileData(7, "Lame"),
                            TagProfileData(8, "Came"),
                            TagProfileData(9, "Same Blage Game")
                    ),
                    events = mutableListOf(
                            EventTagModel(1, "show", "The alt title")
                    )
            ),
            backgroundRes = R.color.colorWhite,
            onTagClicked = { id, type ->
                Timber.d("IT: $id")
            },
    )
}

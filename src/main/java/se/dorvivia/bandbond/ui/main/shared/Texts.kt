/*
 * Turns free post text into tappable links in two ways: DefaultLinkifyText wraps a classic
 * TextView and lets Linkify create the spans, while AdvancedLinkifyPostText builds a Compose
 * AnnotatedString from the ranges found by extractUrls. extractUrls scans the text once per link
 * kind and gets each LinkInfo from createLinks. On a tap, the composable maps the touch to a
 * character, picks an annotation and sends it to a caller callback or to the sendMail and dial
 * helpers.
 */
package se.dorvivia.bandbond.ui.main.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.util.LinkifyCompat
import java.util.regex.Matcher
import java.util.regex.Pattern
import timber.log.Timber

@Composable
fun DefaultLinkifyText(
    modifier: Modifier = Modifier,
    text: String?,
    @ColorInt color: Int,
    onLongPress: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // The TextView is created once and kept across recompositions, so only the update lambda
    // changes its content.
    val view = remember { TextView(context) }
    // Keyed on the three inputs, so AndroidView gets a new lambda and reapplies it whenever any of
    // them changes.
    val update = remember(text, color, onLongPress) {
        { textView: TextView ->
            textView.text = text ?: ""
            textView.setTextColor(color)
            textView.setLinkTextColor(color)
            // Must run after the text is set, because it adds spans to the text the view holds at
            // that moment.
            LinkifyCompat.addLinks(textView, Linkify.ALL)
            // Without this movement method the link spans are drawn but taps on them do nothing.
            textView.movementMethod = LinkMovementMethod.getInstance()

            if (onLongPress != null) {
                textView.setOnLongClickListener {
                    onLongPress()
                    // Returning false leaves the long click unconsumed, so the view's own
                    // long-press handling still runs after the callback.
                    false
                }
            }
        }
    }
    AndroidView( factory = { view }, modifier = modifier, update = update )
}


@Composable
fun AdvancedLinkifyPostText(
    modifier: Modifier = Modifier,
    text: String,
    @ColorRes color: Int,
    maxLines: State<Int>,
    isOnlyTextPost: Boolean,
    changeOverflow: (Boolean) -> Unit,
    openInternalLink: (String) -> Unit,
    openExternalLink: (String) -> Unit
) {
    val context = LocalContext.current
    // Set by onTextLayout and null until the first layout, so taps made before then are ignored.
    var textLayoutResult: TextLayoutResult? by remember { mutableStateOf(null) }

    // Ranges may overlap, because each pattern scans the whole text independently.
    val links = extractUrls(text)
    val annotatedString = AnnotatedString.Builder().run {
        append(text)

        links.forEach { linkInfo ->
            addStyle(
                style = SpanStyle(
                    color = colorResource(color),
                    textDecoration = TextDecoration.Underline
                ),
                start = linkInfo.start,
                end = linkInfo.end
            )
            // The tag carries the link type and the item carries the link with its scheme added;
            // the tap handler reads both.
            addStringAnnotation(
                tag = linkInfo.type.name,
                annotation = linkInfo.urlLink,
                start = linkInfo.start,
                end = linkInfo.end
            )
        }
        toAnnotatedString()
    }

    // A text-only post of at most 140 characters gets 18sp. A 120-character text post gets 18sp,
    // while a 141-character post, or any post that is not text-only, gets 14sp. onTextLayout
    // reports hasVisualOverflow so the caller learns when maxLines cuts the text.
    Text(
        modifier = modifier
            .pointerInput(annotatedString, openInternalLink, openExternalLink) {
                // The pointerInput keys restart gesture detection when the text or either callback
                // changes, so taps never use stale links.
                detectTapGestures(
                    onTap = { offset ->
                        textLayoutResult?.let { layoutResult ->
                            Timber.d("Text layout: $layoutResult and offset: $offset")
                            // This computes a character index within the original text of the input tap position.
                            val charOffset = layoutResult.getOffsetForPosition(offset)
                            // An internal link also matches the web pattern over the same range; it
                            // wins, as it does in the view-based post holders. Otherwise annotations
                            // added first come first: emails, then web.
                            annotatedString
                                .getStringAnnotations(charOffset, charOffset)
                                .let { found -> found.firstOrNull { it.tag == LinkType.INTERNAL.name } ?: found.firstOrNull() }
                                ?.let { range ->
                                    when (range.tag) {
                                        // Web and internal links go to the caller, while email
                                        // addresses open a mail app through sendMail.
                                        LinkType.WEB.name -> { openExternalLink(range.item) }
                                        LinkType.EMAIL.name -> { context.sendMail(range.item) }
                                        LinkType.PHONE.name -> { context.dial(range.item) }
                                        LinkType.INTERNAL.name -> { openInternalLink(range.item) }
                                    }
                                }
                        }
                    },
                )
            },
        text = annotatedString,
        color = colorResource(color),
        fontSize = if (isOnlyTextPost && text.length <= 140) 18.sp else 14.sp,
        style = MaterialTheme.typography.body2,
        onTextLayout = {
            textLayoutResult = it
            changeOverflow(it.hasVisualOverflow)
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines.value,
    )
}


/**
 * The results come in scan order: all emails, then web matches, then internal matches. The tap
 * handler relies on this order.
 */
fun extractUrls(text: String): List<LinkInfo> {
    val allLinks = mutableListOf<LinkInfo>()

    val emailMatcher = Pattern.compile(Patterns.EMAIL_ADDRESS.pattern()).matcher(text)
    val webMatcher = Pattern.compile(Patterns.WEB_URL.pattern()).matcher(text)
    // Matches either a custom-scheme link or an https link on the app host, each ending in a
    // letter path and a numeric id.
    val internalMatcher = Pattern.compile("([lL]inkhub:\\/\\/[a-zA-Z]+\\/[0-9]+)|(https:\\/\\/app.linkhub.example\\/[a-zA-Z]+\\/[0-9]+)").matcher(text)

    while (emailMatcher.find()) {
        Timber.d("email matches")
        allLinks += createLinks(text, emailMatcher, LinkType.EMAIL)
    }
    while (webMatcher.find()) {
        Timber.d("webMatcher matches")
        allLinks += createLinks(text, webMatcher, LinkType.WEB)
    }
    while (internalMatcher.find()) {
        Timber.d("internalMatcher matches")
        allLinks += createLinks(text, internalMatcher, LinkType.INTERNAL)
    }

    Timber.d("links: ${allLinks.joinToString("\n")}")
    return allLinks
}


/**
 * Reads the matcher's current match, so it may be called only after find() returned true.
 * Otherwise start() throws IllegalStateException. It returns a one-element list.
 */
fun createLinks(text: String, matcher: Matcher, linkType: LinkType): List<LinkInfo> {
    val allLinks = mutableListOf<LinkInfo>()

    val startPos = matcher.start()
    val endPos = matcher.end()

    Timber.d("match start: $startPos")
    Timber.d("match end: $endPos")
    Timber.d("Pattern: %s", matcher.pattern())

    val urlFromText = text.substring(startPos, endPos)
    Timber.d("url: $urlFromText")

    val link =
        if (linkType == LinkType.WEB && !(urlFromText.startsWith("http://") || urlFromText.startsWith("https://")))
            "https://$urlFromText"
        else
            urlFromText

    allLinks += LinkInfo(urlFromText, startPos, endPos, linkType, link)
    return allLinks
}


/**
 * ACTION_SENDTO with a mailto URI is offered only to apps that handle mailto links. If no such app
 * exists, the exception is swallowed.
 */
fun Context.sendMail(to: String) {
    try {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null)))
    } catch (e: Exception) {
        // Failure to start the activity is ignored.
    }
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in, so no call is placed and no call
 * permission is needed.
 */
fun Context.dial(phone: String) {
    try {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    } catch (e: Throwable) {
        // Failure to start the activity is ignored.
    }
}

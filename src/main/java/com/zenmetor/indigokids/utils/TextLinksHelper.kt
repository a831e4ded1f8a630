/*
 * Turns "<key:label>" tags in a string into clickable spans appended to a TextView, and fills a
 * "<date:Date>" tag with a formatted date. The single-key setLinks handles only the first tag. The
 * multi-key setLinks loops, each pass calling appendAllBeforeKeyAndKey to append the text before
 * the earliest tag plus its link span, then continuing on the remaining text.
 */
package com.zenmetor.indigokids.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

inline fun TextView.setLinks(text: String, key: String, crossinline onClick:() -> Unit) {
    if (text.contains("<$key:")) {
        val newText = text.split("<$key:", limit = 2).toMutableList()
        val additionalText = newText[1].split(">", limit = 2)
        // A tag with no closing ">" links everything after "<key:", e.g. "Go <x:here" gives "Go ",
        // link "here", "".
        val finalText = listOf(newText[0], additionalText[0], additionalText.getOrElse(1) { "" })
        append(finalText[0])
        append(makeLinkSpan(finalText[1]) { onClick() })
        append(finalText[2])
    } else {
        append(text)
    }
    // ClickableSpan only receives taps when LinkMovementMethod is set.
    if (linksClickable) movementMethod = LinkMovementMethod.getInstance()
}

inline fun makeLinkSpan(text: CharSequence, crossinline onStringClick: () -> Unit): SpannableString
        = SpannableString(text).apply {
        setSpan(object: ClickableSpan() {
            override fun onClick(view: View) = onStringClick()
        }, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

const val LINK_EXERCISE = "activities"

// Appends the text before the earliest "<key:...>" tag and the tag's link, returns the remaining text.
private fun TextView.appendAllBeforeKeyAndKey(
    text: String,
    keys: Set<String>,
    onClick: (String) -> Unit
): String {
    var index = Int.MAX_VALUE
    var key = ""
    keys.forEach {
        val currentIndex = text.split("<$it:").toMutableList()
        // The first piece's length is where the tag starts, or the whole text if the tag is
        // absent, so an absent key never beats a present one. The strict "<" keeps the earlier key
        // on ties.
        val length = if (currentIndex.size > 0) currentIndex[0].length else text.length
        if (length < index) {
            index = length
            key = it
        }
    }
    val newText = text.split("<$key:", limit = 2).toMutableList()
    val additionalText = newText[1].split(">")
    val finalText = listOf(
        newText[0], additionalText[0],
        newText[1].replaceFirst(additionalText[0] + ">", "")
    )
    append(finalText[0])
    append(makeLinkSpanWithKey(finalText[1], key) { onClick(key) })
    return finalText[2]
}

fun TextView.setLinks(
    text: String, keys: Set<String>,
    onClick: (String) -> Unit
) {
    var withLinks = keys.any { text.contains("<$it:") }
    var textWithoutLink = text
    // Repeats until no tag of any key remains.
    while (withLinks) {
        textWithoutLink = appendAllBeforeKeyAndKey(textWithoutLink, keys, onClick)
        withLinks = false
        keys.forEach { if (textWithoutLink.contains("<$it:")) withLinks = true }
    }
    append(textWithoutLink)
    if (linksClickable) movementMethod = LinkMovementMethod.getInstance()
}

inline fun makeLinkSpanWithKey(
    text: CharSequence,
    key: String,
    crossinline onStringClick: (String) -> Unit
): SpannableString
        = SpannableString(text).apply {
    setSpan(object: ClickableSpan() {
        override fun onClick(v: View) = onStringClick(key)
    }, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun String.setFormattedDateToConclusion(date: String): String {
    // An empty date leaves the string unchanged.
    if (date.isEmpty()) return this
    val formatter =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    // Parses the input as UTC and re-renders it in the default locale's date style; a mismatched
    // input makes parse throw ParseException.
    val parsed = DateFormat.getDateInstance().format(formatter.parse(date))
    return replace("<date:Date>", parsed)
}

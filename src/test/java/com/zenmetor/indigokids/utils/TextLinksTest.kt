/*
 * Tests the TextView.setLinks extension. It removes each <activities:…> tag, keeps the key in the
 * text as a ClickableSpan, and leaves every other character in place. It accepts a set of link
 * types or a single one. links reads back the text covered by each ClickableSpan so that both the
 * visible text and the linked parts can be compared.
 */
package com.zenmetor.indigokids.utils

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextLinksTest {

    /**
     * Collects, for each ClickableSpan, the piece of text between its start and end.
     */
    private fun links(view: TextView) = (view.text as Spanned).let { text ->
        text.getSpans(0, text.length, ClickableSpan::class.java).map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
    }

    @Test
    fun everyTagBecomesALinkAndNoTextIsLost() {
        val keys = TextView(RuntimeEnvironment.getApplication())
        keys.setLinks("Play <activities:ball> and <activities:blocks>, then rest.", setOf(LINK_EXERCISE)) {}
        assertEquals("Play ball and blocks, then rest.", keys.text.toString())
        assertEquals(listOf("ball", "blocks"), links(keys))

        val key = TextView(RuntimeEnvironment.getApplication())
        // The stray ">" inside "(age > 1)" stays as text and is not taken for the end of a tag.
        key.setLinks("See the <activities:exercises> (age > 1) today", LINK_EXERCISE) {}
        assertEquals("See the exercises (age > 1) today", key.text.toString())
        assertEquals(listOf("exercises"), links(key))

        val unclosed = TextView(RuntimeEnvironment.getApplication())
        // An unclosed tag at the end still loses its markup and leaves the key as text; the links
        // are not checked.
        unclosed.setLinks("See the <activities:exercises", LINK_EXERCISE) {}
        assertEquals("See the exercises", unclosed.text.toString())
    }
}

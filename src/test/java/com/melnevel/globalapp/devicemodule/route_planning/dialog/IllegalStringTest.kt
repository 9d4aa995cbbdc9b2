package com.melnevel.globalapp.devicemodule.route_planning.dialog

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The road-book title check of the edit sheet: the title names the route file on the device. */
class IllegalStringTest {
    @Test
    fun plainTitlesPass() {
        assertFalse(isIllegalString("Lakeside loop - 42 km"))
        assertFalse(isIllegalString("环湖骑行"))
        assertFalse(isIllegalString(""))
    }

    @Test
    fun fileNameCharactersEmojiAndControlsAreRejected() {
        listOf("a/b", "a\\b", "what?", "x:y", "a*b", "\"q\"", "<t>", "a|b", "ride \uD83D\uDEB4", "line\nbreak")
            .forEach { assertTrue(it, isIllegalString(it)) }
    }
}

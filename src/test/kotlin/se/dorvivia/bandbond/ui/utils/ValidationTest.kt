package se.dorvivia.bandbond.ui.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTest {
    @Test
    fun emailNeedsAnAddress() {
        assertFalse(validateEmail(null))
        assertFalse(validateEmail(""))
        assertFalse(validateEmail("fan@"))
        assertTrue(validateEmail("fan@example.com"))
    }

    @Test
    fun passwordIsBlankShortOrValid() {
        assertEquals("Password can not be blank", validatePassword("        "))
        assertEquals("Password must be at least 8 characters", validatePassword("short"))
        assertEquals("", validatePassword("longenough"))
    }
}

package se.dorvivia.bandbond.ui.utils

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import se.dorvivia.bandbond.data.domain.models.events.EventModel

class StringHelperTest {
    @Test
    fun aShowWithoutBandsOrAlternativeTitleIsNamedByItsTitle() {
        val show = Gson().fromJson(
            """{"id":1,"type":"show","startTime":"2030-06-01T12:00:00.000000Z","bands":[],"title":"Secret gig","titleAlt":""}""",
            EventModel::class.java
        )
        assertEquals("Secret gig", createTitleAlt(show))
    }
}
